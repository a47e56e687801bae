/*
 * Binds an account screen layout to two view models. An AccountViewModel state flow fills the
 * boost, notes, sticker, super-like and subheading rows. A selfie-verification view model state
 * flow drives the verification row and badges. Setters and flow emissions only set bits in
 * mDirtyFlags and request a rebind; executeBindings later copies and clears those bits and updates
 * just the view groups whose bits are set. Two included carousel bindings share this binding's
 * lifecycle owner and account view model and are invalidated and executed along with it, while
 * clicks return through onClick.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Serves as the listener for the eight ClickCallback objects built in the constructor; each
 * carries a source id from 1 to 8 that onClick switches on to pick the action and the view model
 * it goes to.
 */
public class AccountBinding extends com.elvodex.databinding.AccountSettingsBinding implements ClickCallback.ClickListener {

    /**
     * Describes the two included carousel layouts, placed under slot 0 (the root) at slots 22 and
     * 23 of the 30-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 30 must match the count passed to mapBindings, or slots 22 to 29 would fall
        // outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[] {"premium_carousel", "premium_carousel_v2"}, new int[] {22, 23}, new int[] {R.layout.premium_carousel, R.layout.premium_carousel_v2});
        // Maps six view ids to slots 24 to 29, so mapBindings fills those slots with views found
        // by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363901, 24);
        sViewsWithIds.put(2131363880, 25);
        sViewsWithIds.put(2131362921, 26);
        sViewsWithIds.put(2131363608, 27);
        sViewsWithIds.put(2131362989, 28);
        sViewsWithIds.put(2131363555, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * These five views live only in this subclass. Slots 10 and 11 take the selfie verification
     * text and badge, slots 4 and 5 the account name and age, and slot 6 the verified badge whose
     * visibility comes from the selfie state.
     */
    @NonNull
    private final android.widget.TextView verificationTextView;
    @NonNull
    private final android.widget.ImageView verificationBadgeView;
    @NonNull
    private final android.widget.TextView boostNameView;
    @NonNull
    private final android.widget.TextView boostAgeView;
    @NonNull
    private final android.widget.ImageView verifiedBadgeView;
    // listeners
    private final android.view.View.OnClickListener boostListener;
    /**
     * Each listener field is a ClickCallback whose id selects the branch in onClick: user 1,
     * settings 2, edit 3, get verified 4, boost 5, super likes 6, notes 7, sticker 8.
     */
    private final android.view.View.OnClickListener stickerListener;
    private final android.view.View.OnClickListener notesListener;
    private final android.view.View.OnClickListener userListener;
    private final android.view.View.OnClickListener settingsListener;
    private final android.view.View.OnClickListener superLikesListener;
    private final android.view.View.OnClickListener editListener;
    private final android.view.View.OnClickListener getVerifiedListener;

    /**
     * mapBindings walks the inflated root and returns a 30-slot array of views and included
     * bindings, which the private constructor casts into the typed fields.
     */
    public AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange; each
        // cast fixes which slot a superclass field reads, so the order must stay aligned with the
        // slot numbers mapBindings fills.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (PremiumBinding) bindings[22]
            , (PremiumFeaturesBinding) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.aa.swipe.ui.AccountView) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            );
        // executeBindings calls mBindingComponent.getGenericImageBindingAdapter() for the sticker
        // image, so a missing binding component is rejected here at construction instead of
        // failing on the first bind.
        this.ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter.class);
        // Clearing the tags removes the markers mapBindings used to locate these views once they
        // are held in fields.
        this.boostIcon.setTag(null);
        this.boostLayout.setTag(null);
        this.boostsTitle.setTag(null);
        this.edit.setTag(null);
        this.getVerifiedLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verificationTextView = (android.widget.TextView) bindings[10];
        this.verificationTextView.setTag(null);
        this.verificationBadgeView = (android.widget.ImageView) bindings[11];
        this.verificationBadgeView.setTag(null);
        this.boostNameView = (android.widget.TextView) bindings[4];
        this.boostNameView.setTag(null);
        this.boostAgeView = (android.widget.TextView) bindings[5];
        this.boostAgeView.setTag(null);
        this.verifiedBadgeView = (android.widget.ImageView) bindings[6];
        this.verifiedBadgeView.setTag(null);
        this.notesLayout.setTag(null);
        this.notesTitle.setTag(null);
        // Registering the included carousels as contained bindings ties them to this one, so their
        // rebind requests are handled through this binding.
        this.setContainedBinding(this.premiumCarousel);
        this.setContainedBinding(this.premiumCarouselV2);
        this.settings.setTag(null);
        this.stickerLayout.setTag(null);
        this.stickerPlaceholder.setTag(null);
        this.superLikesLayout.setTag(null);
        this.superLikesTitle.setTag(null);
        this.userAccountView.setTag(null);
        this.userSticker.setTag(null);
        this.userSubheading.setTag(null);
        this.userSubtitleLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        this.getVerifiedListener = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        this.stickerListener = new com.aa.swipe.generated.callback.ClickCallback(this, 8);
        this.boostListener = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        this.userListener = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.settingsListener = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.superLikesListener = new com.aa.swipe.generated.callback.ClickCallback(this, 6);
        this.editListener = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.notesListener = new com.aa.swipe.generated.callback.ClickCallback(this, 7);
        // Sets bit 0x40 and schedules the first executeBindings, which is also the pass that
        // attaches the click listeners, since they are set only under that bit.
        this.invalidateAll();
    }
    /**
     * Bits: 0x1 account flow changed, 0x2 and 0x4 the V2 and first carousel reported a change, 0x8
     * selfie flow changed, 0x10 selfie view model set, 0x20 account view model set, 0x40 rebind
     * all. Starts at -1 (all bits) until the constructor's invalidateAll sets it to 0x40; every
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // Only the read of the own flags is locked; the two carousel checks run outside the lock
        // and are consulted only when no own bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (premiumCarousel.hasPendingBindings()) {
            return true;
        }
        if (premiumCarouselV2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x40 alone falls inside every mask tested in
            // executeBindings (0x58, 0x61, 0x40, 0x60), so every view group is rebound anyway.
            mDirtyFlags = 64L;
        }
        premiumCarousel.invalidateAll();
        premiumCarouselV2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 3 are the state flows registered in executeBindings, 1 and 2 the included
        // carousels. A true return means a dirty bit was set and a rebind follows; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountState((StateFlow<com.aa.swipe.account.model.AccountState>) object, fieldId);
            case 1 :
                return onChangePremiumCarouselV2State((PremiumFeaturesBinding) object, fieldId);
            case 2 :
                return onChangePremiumCarouselState((PremiumBinding) object, fieldId);
            case 3 :
                return onChangeSelfieVerificationStatus((StateFlow<com.aa.swipe.selfie.status.model.SelfieVerificationStatusState>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The carousels get the same owner so anything they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.premiumCarousel.setLifecycleOwner(lifecycleOwner);
        this.premiumCarouselV2.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setSelfieStatusViewModel(@Nullable com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel SelfieStatusViewModel) {
        // Only the field and bit 0x10 change here; the selfie flow is read and re-registered in
        // the next executeBindings, where mask 0x58 includes 0x10.
        this.mSelfieVerificationStatusViewModel = SelfieStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that the selfie view model variable changed.
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.aa.swipe.account.viewmodel.AccountViewModel ViewModel) {
        // Bit 0x20 falls in masks 0x61 and 0x60, so the next pass re-reads the account flow and
        // hands the new view model, possibly null, to both carousels.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    private boolean onChangeAccountState(StateFlow<com.aa.swipe.account.model.AccountState> AccountState, int fieldId) {
        // Only fieldId 0 counts as a change of the flow's value; any other id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePremiumCarouselState(PremiumBinding PremiumCarouselState, int fieldId) {
        // No mask in executeBindings tests bit 0x4 or 0x2; these bits keep hasPendingBindings true
        // until the next pass clears them, and the carousels are executed at the end of every
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePremiumCarouselV2State(PremiumFeaturesBinding PremiumCarouselV2State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelfieVerificationStatus(StateFlow<com.aa.swipe.selfie.status.model.SelfieVerificationStatusState> SelfieVerificationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // being set lands in mDirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals so the whole pass works on the same instances
        // even if a setter runs meanwhile.
        com.aa.swipe.mvi.vm.MviViewModel selfieStatusViewModel = mSelfieVerificationStatusViewModel;
        com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable selfieVerificationStatusVerificationBadge = null;
        int selfieVerificationStatusVerificationVisibility = 0;
        java.lang.String selfieVerificationStatusVerificationText = null;
        int selfieVerificationStatusVerifiedBadgeVisibility = 0;

        // Runs for bits 0x8, 0x10 or 0x40: the selfie flow emitted, a new selfie view model was
        // set, or everything was invalidated.
        if ((dirtyFlags & 0x58L) != 0) {
            // read selfieStatusViewModel.getState()
            StateFlow selfieVerificationStatus = null;
            if (selfieStatusViewModel != null) {
                selfieVerificationStatus = selfieStatusViewModel.getState();
            }
            // Registers the current flow as local field 3 so its emissions reach
            // onChangeSelfieVerificationStatus; redoing this on each such pass makes a newly set
            // view model's flow the one observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, selfieVerificationStatus);

            // read selfieStatusViewModel.getState().getValue()
            com.aa.swipe.selfie.status.model.SelfieVerificationStatusState selfieVerificationStatusValue = null;
            if (selfieVerificationStatus != null) {
                selfieVerificationStatusValue = (com.aa.swipe.selfie.status.model.SelfieVerificationStatusState) selfieVerificationStatus.getValue();
            }

            // With no view model or no value the defaults stay: null text and badge, and
            // visibility 0, which equals View.VISIBLE. The verification row and verified badge are
            // then shown empty rather than hidden.
            if (selfieVerificationStatusValue != null) {
                selfieVerificationStatusVerificationVisibility = selfieVerificationStatusValue.getVerificationVisibility();
                selfieVerificationStatusVerificationText = selfieVerificationStatusValue.getVerificationText();
                selfieVerificationStatusVerifiedBadgeVisibility = selfieVerificationStatusValue.getVerifiedBadgeVisibility();
                selfieVerificationStatusVerificationBadge = selfieVerificationStatusValue.getVerificationBadge();
            }
        }

        java.lang.String accountStateName = null;
        java.lang.String accountStateNotesText = null;
        java.lang.String accountStateAge = null;
        java.lang.String accountStateThumbnailUrl = null;
        int accountStateStickerVisibility = 0;
        int accountStateSuperlikesVisibility = 0;
        java.lang.String accountStateUserSubheading = null;
        int accountStateStickerPlaceholderVisibility = 0;
        java.lang.String accountStateSuperlikeText = null;
        long accountStateBoostTimeRemaining = 0;
        java.lang.String accountStateStickerUrl = null;
        int accountStateNotesVisibility = 0;
        int accountStateBoostVisibility = 0;
        java.lang.String accountStateBoostText = null;
        boolean accountStateUserSubheadingJavaLangObjectNull = false;
        boolean accountStateNotesVisibilityEqualsViewVISIBLE = false;

        // Runs for bits 0x1, 0x20 or 0x40: the account flow emitted, a new account view model was
        // set, or everything was invalidated.
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.getState()
            StateFlow<com.aa.swipe.account.model.AccountState> accountState = null;
            if (viewModel != null) {
                accountState = viewModel.getState();
            }
            // Local field 0 ties emissions of the account flow to onChangeAccountState.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, accountState);

            // read viewModel.getState().getValue()
            com.aa.swipe.account.model.AccountState accountStateValue = null;
            if (accountState != null) {
                accountStateValue = accountState.getValue();
            }

            // When the state is missing, every int stays 0. Since View.VISIBLE is 0, all rows show
            // with null texts, the notes-visible test below is true, and boost time remaining is
            // 0.
            if (accountStateValue != null) {
                accountStateNotesText = accountStateValue.getNotesText();
                accountStateAge = accountStateValue.getAge();
                accountStateThumbnailUrl = accountStateValue.getThumbnailUrl();
                accountStateStickerVisibility = accountStateValue.getStickerVisibility();
                accountStateSuperlikesVisibility = accountStateValue.getSuperlikesVisibility();
                accountStateUserSubheading = accountStateValue.getUserSubheading();
                accountStateStickerPlaceholderVisibility = accountStateValue.getStickerPlaceholderVisibility();
                accountStateSuperlikeText = accountStateValue.getSuperlikeText();
                accountStateBoostTimeRemaining = accountStateValue.getBoostTimeRemaining();
                accountStateStickerUrl = accountStateValue.getStickerUrl();
                accountStateNotesVisibility = accountStateValue.getNotesVisibility();
                accountStateBoostVisibility = accountStateValue.getBoostVisibility();
                accountStateBoostText = accountStateValue.getBoostText();
                accountStateName = accountStateValue.getName();
            }

                // read viewModel.getState().getValue().userSubheading != null
                accountStateUserSubheadingJavaLangObjectNull = (accountStateUserSubheading) != (null);
                // read viewModel.getState().getValue().notesVisibility == View.VISIBLE
                accountStateNotesVisibilityEqualsViewVISIBLE = (accountStateNotesVisibility) == (android.view.View.VISIBLE);
            // Bit 0x80 is set only on the local copy, and only when notes are not visible; the
            // boost-time test just after reads it, so remaining time matters only in that case.
            if((dirtyFlags & 0x61L) != 0) {
                if(accountStateNotesVisibilityEqualsViewVISIBLE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // read viewModel.getState().getValue().boostTimeRemaining <= 0
        boolean accountStateBoostTimeRemainingLessThanEqual0 = (dirtyFlags & 0x80L) != 0 && accountStateBoostTimeRemaining <= 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableBoostIcon = null;
        if ((dirtyFlags & 0x61L) != 0) {
                // read notesVisibility == View.VISIBLE || boostTimeRemaining <= 0
                boolean accountStateNotesVisibleOrBoostTimeRemainingLessThanEqual0 = accountStateNotesVisibilityEqualsViewVISIBLE ? true : accountStateBoostTimeRemainingLessThanEqual0;
            if((dirtyFlags & 0x61L) != 0) {
                if(accountStateNotesVisibleOrBoostTimeRemainingLessThanEqual0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // Chooses the first drawable id when notes are visible or, with notes hidden,
                // boost time remaining is 0 or less; otherwise the second. Example: notes GONE and
                // remaining 120 gives false, so the second id; notes GONE and remaining -5 gives
                // the first; notes VISIBLE gives the first for any remaining value.
                AppCompatResourcesGetDrawableBoostIcon = AppCompatResources.getDrawable(this.boostIcon.getContext(), accountStateNotesVisibleOrBoostTimeRemainingLessThanEqual0 ? 2131231280 : 2131231281);
        }

        // Every view in this group is set on each such pass, even if only one value of the state
        // changed.
        if ((dirtyFlags & 0x61L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.boostIcon, AppCompatResourcesGetDrawableBoostIcon);
                this.boostLayout.setVisibility(accountStateBoostVisibility);
                TextViewBindingAdapter.setText(this.boostsTitle, accountStateBoostText);
                TextViewBindingAdapter.setText(this.boostNameView, accountStateName);
                TextViewBindingAdapter.setText(this.boostAgeView, accountStateAge);
                this.notesLayout.setVisibility(accountStateNotesVisibility);
                TextViewBindingAdapter.setText(this.notesTitle, accountStateNotesText);
                this.stickerLayout.setVisibility(accountStateStickerVisibility);
                this.stickerPlaceholder.setVisibility(accountStateStickerPlaceholderVisibility);
                this.superLikesLayout.setVisibility(accountStateSuperlikesVisibility);
                TextViewBindingAdapter.setText(this.superLikesTitle, accountStateSuperlikeText);
                this.userAccountView.setThumbnail(accountStateThumbnailUrl);
                this.userAccountView.setTimeRemaining(accountStateBoostTimeRemaining);
                // The sticker image goes through the binding component's adapter, the dependency
                // checked in the constructor; a null URL is passed on as is.
                this.mBindingComponent.getGenericImageBindingAdapter().loadImage(this.userSticker, accountStateStickerUrl);
                TextViewBindingAdapter.setText(this.userSubheading, accountStateUserSubheading);
                // The subtitle row shows whenever the subheading is non-null, so an empty string
                // still shows it.
                com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.userSubtitleLayout, accountStateUserSubheadingJavaLangObjectNull);
        }
        // Listeners are attached only under the invalidate-all bit; they need no rebinding when a
        // view model changes because onClick reads the current field at click time.
        if ((dirtyFlags & 0x40L) != 0) {
                this.boostLayout.setOnClickListener(boostListener);
                this.edit.setOnClickListener(editListener);
                this.getVerifiedLayout.setOnClickListener(getVerifiedListener);
                this.notesLayout.setOnClickListener(notesListener);
                this.settings.setOnClickListener(settingsListener);
                this.stickerLayout.setOnClickListener(stickerListener);
                this.superLikesLayout.setOnClickListener(superLikesListener);
                this.userAccountView.setOnClickListener(userListener);
        }
        // Uses the same 0x58 condition as the read above, so these views always get the values
        // computed in the same pass.
        if ((dirtyFlags & 0x58L) != 0) {
                this.getVerifiedLayout.setVisibility(selfieVerificationStatusVerificationVisibility);
                TextViewBindingAdapter.setText(this.verificationTextView, selfieVerificationStatusVerificationText);
                ImageViewBindingAdapter.setImageDrawable(this.verificationBadgeView, selfieVerificationStatusVerificationBadge);
                this.verifiedBadgeView.setVisibility(selfieVerificationStatusVerifiedBadgeVisibility);
        }
        // Bits 0x20 or 0x40: both carousels receive the account view model, null included.
        if ((dirtyFlags & 0x60L) != 0) {
                this.premiumCarousel.setViewModel(viewModel);
                this.premiumCarouselV2.setViewModel(viewModel);
        }
        // The included bindings are executed on every pass whatever bits were set, so their own
        // pending changes are applied together with this binding's.
        ViewDataBinding.executeBindingsOn(this.premiumCarousel);
        ViewDataBinding.executeBindingsOn(this.premiumCarouselV2);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads its view model field once at click time and drops the click when that
        // field is null; no branch throws on a missing view model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    // Clicks on the user account view (id 1) send the singleton UserAction.
                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.UserAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.SettingsAction.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.EditUserAction.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // SelfieStatusViewModel
                com.aa.swipe.mvi.vm.MviViewModel callbackSelfieStatusViewModel1 = mSelfieVerificationStatusViewModel;
                // SelfieStatusViewModel != null
                boolean callbackSelfieStatusViewModelJavaLangObjectNull1 = false;



                callbackSelfieStatusViewModelJavaLangObjectNull1 = (callbackSelfieStatusViewModel1) != (null);
                if (callbackSelfieStatusViewModelJavaLangObjectNull1) {


                    // Only this branch (id 4, the get-verified row) targets the
                    // selfie-verification view model; every other branch dispatches an account
                    // action to mViewModel.
                    callbackSelfieStatusViewModel1.dispatch(com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction.GetVerifiedAction.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.BoostAction.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.SuperLikeAction.INSTANCE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.NotesAction.INSTANCE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.StickersAction.INSTANCE);
                }
                break;
            }
        }
    }
}
