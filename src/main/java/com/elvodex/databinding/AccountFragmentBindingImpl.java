/*
 * Binds an account screen layout to two MVI view models: an account view model whose state flow
 * fills the name, age, thumbnail, boost, super-like, notes, sticker and subheading views, and a
 * selfie verification view model whose state flow drives the verification row and badges. Setters
 * and flow callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads only the state groups whose bits are set, and pushes the
 * values into the views. Eight click callbacks share onClick, which turns each tap into one action
 * dispatched to the matching view model. Two included premium carousel bindings receive the
 * account view model, the lifecycle owner, invalidation and pending-binding checks.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.R;
import com.aa.swipe.account.model.AccountState;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState;

/**
 * Implements ClickCallback.ClickListener so that every clickable view can share one onClick entry
 * point, told apart by the callback id given to each ClickCallback.
 */
public class AccountFragmentBindingImpl extends AccountSettingsBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 30 view slots. Slot 0, the root, holds two included layouts, which
        // are placed in slots 22 and 23 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[] {"premium_carousel", "premium_carousel_v2"}, new int[] {22, 23},
                new int[] {R.layout.premium_carousel, R.layout.premium_carousel_v2});
        // Maps view ids to slots 24 to 29 so that mapBindings can find views that have ids but no
        // tag of their own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363901, 24);
        sViewsWithIds.put(2131363880, 25);
        sViewsWithIds.put(2131362921, 26);
        sViewsWithIds.put(2131363608, 27);
        sViewsWithIds.put(2131362989, 28);
        sViewsWithIds.put(2131363555, 29);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView verificationTextView;
    @NonNull
    private final ImageView verificationBadgeView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView ageView;
    @NonNull
    private final ImageView verifiedBadgeView;
    /**
     * Each listener is built once in the constructor and reads the current view model only when
     * clicked, so these never need to be rebuilt when a view model is swapped.
     */
    private final View.OnClickListener mUserAccountClick;
    private final View.OnClickListener mBoostClick;
    private final View.OnClickListener mSettingsClick;
    private final View.OnClickListener mSuperLikesClick;
    private final View.OnClickListener mEditClick;
    private final View.OnClickListener mNotesClick;
    private final View.OnClickListener mGetVerifiedClick;
    private final View.OnClickListener mStickerClick;

    public AccountFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 30-slot array in which each index
        // matches a position the private constructor casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The 4 is the number of local field ids this binding observes, 0 to 3, which are the ids
        // that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) object[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) object[12]
            , (android.widget.TextView) object[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) object[3]
            , (android.widget.LinearLayout) object[9]
            , (android.widget.LinearLayout) object[26]
            , (android.widget.ImageView) object[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) object[17]
            , (android.widget.TextView) object[18]
            , (PremiumBinding) object[22]
            , (PremiumFeaturesBinding) object[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) object[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) object[19]
            , (android.widget.ImageView) object[20]
            , (android.widget.TextView) object[29]
            , (android.widget.ImageView) object[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) object[15]
            , (android.widget.TextView) object[16]
            , (com.aa.swipe.ui.AccountView) object[1]
            , (android.widget.LinearLayout) object[25]
            , (android.widget.ImageView) object[21]
            , (android.widget.TextView) object[8]
            , (android.widget.LinearLayout) object[7]
            , (androidx.constraintlayout.widget.Guideline) object[24]
            );
        // Fails at construction if no binding component was supplied, because executeBindings
        // loads the sticker image through that component's image adapter.
        this.ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter.class);
        // Clearing each view's tag removes the layout marker that mapBindings used to locate it,
        // so the tag is free for other uses.
        this.boostIcon.setTag(null);
        this.boostLayout.setTag(null);
        this.boostsTitle.setTag(null);
        this.edit.setTag(null);
        this.getVerifiedLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.verificationTextView = (android.widget.TextView) object[10];
        this.verificationTextView.setTag(null);
        this.verificationBadgeView = (android.widget.ImageView) object[11];
        this.verificationBadgeView.setTag(null);
        this.nameView = (android.widget.TextView) object[4];
        this.nameView.setTag(null);
        this.ageView = (android.widget.TextView) object[5];
        this.ageView.setTag(null);
        this.verifiedBadgeView = (android.widget.ImageView) object[6];
        this.verifiedBadgeView.setTag(null);
        this.notesLayout.setTag(null);
        this.notesTitle.setTag(null);
        // Registering the includes as contained bindings lets their own change notifications reach
        // this binding's onFieldChange as local ids 1 and 2.
        setContainedBinding(premiumCarousel);
        setContainedBinding(premiumCarouselV2);
        this.settings.setTag(null);
        this.stickerLayout.setTag(null);
        this.stickerPlaceholder.setTag(null);
        this.superLikesLayout.setTag(null);
        this.superLikesTitle.setTag(null);
        this.userAccountView.setTag(null);
        this.userSticker.setTag(null);
        this.userSubheading.setTag(null);
        this.userSubtitleLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The second argument is the id that onClick switches on: 1 user account, 2 settings, 3
        // edit, 4 get verified, 5 boost, 6 super likes, 7 notes, 8 sticker.
        this.mUserAccountClick = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.mBoostClick = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        this.mSettingsClick = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.mSuperLikesClick = new com.aa.swipe.generated.callback.ClickCallback(this, 6);
        this.mEditClick = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.mNotesClick = new com.aa.swipe.generated.callback.ClickCallback(this, 7);
        this.mGetVerifiedClick = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        this.mStickerClick = new com.aa.swipe.generated.callback.ClickCallback(this, 8);
        // Sets only the full-refresh bit, so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }
    /**
     * Bits: 0x1 account flow changed, 0x2 and 0x4 the second and first carousel changed, 0x8
     * selfie flow changed, 0x10 selfie view model set, 0x20 account view model set, 0x40 full
     * refresh. Every access is made while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // not missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either included binding still has work, even when this
        // binding's own flags are clear.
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
        synchronized (this) {
            // Replaces, rather than ORs, the flags with 0x40. 0x40 is part of every mask that
            // executeBindings tests, so one value is enough to redo all groups.
            mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, because executeBindings only runs their own pending
        // work and would otherwise leave them stale.
        premiumCarousel.invalidateAll();
        premiumCarouselV2.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 3 match the ids passed to updateStateFlowRegistration for the account
        // and selfie flows; ids 1 and 2 are the contained carousel bindings. A true return tells
        // the framework to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onAccountStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        case 1 :
            return onPremiumCarouselV2Changed((PremiumFeaturesBinding) object, fieldId);
        case 2 :
            return onPremiumCarouselChanged((PremiumBinding) object, fieldId);
        case 3 :
            return onSelfieStatusChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onPremiumCarouselChanged(PremiumBinding object, int fieldId) {
        // Only a whole-object notification, field id 0, marks the carousel dirty; any other field
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPremiumCarouselV2Changed(PremiumFeaturesBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelfieStatusChanged(kotlinx.coroutines.flow.StateFlow<SelfieVerificationStatusState> ObservableField, int fieldId) {
        // A new value on the selfie state flow sets 0x8, which selects the selfie group (mask
        // 0x58) in the next executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccountStateChanged(kotlinx.coroutines.flow.StateFlow<AccountState> ObservableField, int fieldId) {
        // A new value on the account state flow sets 0x1, which selects the account group (mask
        // 0x61) in the next executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner0) {
        // The includes get the same owner so that their own flow observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner0);
        premiumCarousel.setLifecycleOwner(lifecycleOwner0);
        premiumCarouselV2.setLifecycleOwner(lifecycleOwner0);
    }
    @Override
    public void setSelfieStatusViewModel(com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel SelfieStatusViewModel) {
        // The field is written before the flag is set and the rebind is requested, so the pass
        // that follows reads the new view model.
        mSelfieVerificationStatusViewModel = SelfieStatusViewModel;
        synchronized (this) {
            // 0x10 falls in mask 0x58, so the selfie state is re-read and its flow registration is
            // moved to the new view model's flow.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.aa.swipe.account.viewmodel.AccountViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 falls in masks 0x61 and 0x60, so both the account views and the carousels' view
            // model are refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Each case copies the view model field into a local once and checks it for null. A tap
        // made before a view model is set does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.UserAction.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.BoostAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.SettingsAction.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.SuperLikeAction.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.EditUserAction.INSTANCE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.NotesAction.INSTANCE);
                }
                break;
            }
            // Only the get-verified tap goes to the selfie verification view model; every other
            // case dispatches to the account view model.
            case 4: {
                // localize variables for thread safety
                // SelfieStatusViewModel
                com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel SelfieStatusViewModel = mSelfieVerificationStatusViewModel;
                // SelfieStatusViewModel != null
                boolean SelfieStatusViewModelJavaLangObjectNull = false;



                SelfieStatusViewModelJavaLangObjectNull = (SelfieStatusViewModel) != (null);
                if (SelfieStatusViewModelJavaLangObjectNull) {




                    SelfieStatusViewModel.dispatch(com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction.GetVerifiedAction.INSTANCE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.account.viewmodel.AccountViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.StickersAction.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // The flags are copied to a local and cleared inside one lock. A change that arrives while
        // views are being set marks new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // SelfieStatusViewModel
        MviViewModel SelfieStatusViewModel = mSelfieVerificationStatusViewModel;
        // viewModel
        AccountViewModel viewModel = mViewModel;
        // accountState.getValue().getUserSubheading() == null ? View.GONE : View.VISIBLE
        int userSubtitleLayoutVisibility = 0;
        // selfieState
        kotlinx.coroutines.flow.StateFlow selfieState = null;
        // selfieState.getValue()
        SelfieVerificationStatusState selfieStateGetValue = null;
        // selfieState.getValue() != null
        boolean selfieStateGetValueJavaLangObjectNull = false;
        // selfieState.getValue().getVerificationVisibility()
        int selfieStateGetValueMVerificationVisibility = 0;
        // selfieState.getValue().getVerificationText()
        String selfieStateGetValueGetVerificationText = null;
        // selfieState.getValue().getVerifiedBadgeVisibility()
        int selfieStateGetValueGetVerifiedBadgeVisibility = 0;
        // selfieState.getValue().getVerificationBadge()
        Drawable selfieStateGetValueGetVerificationBadge = null;
        // accountState
        kotlinx.coroutines.flow.StateFlow<AccountState> accountState = null;
        // accountState.getValue()
        AccountState accountStateGetValue = null;
        // accountState.getValue() != null
        boolean accountStateGetValueJavaLangObjectNull = false;
        // accountState.getValue().getNotesText()
        String accountStateGetNotesText = null;
        // accountState.getValue().getAge()
        String accountStateGetAge = null;
        // accountState.getValue().getThumbnailUrl()
        String accountStateGetThumbnailUrl = null;
        // accountState.getValue().getStickerVisibility()
        int accountStateGetStickerVisibility = 0;
        // accountState.getValue().getSuperlikesVisibility()
        int accountStateGetSuperlikesVisibility = 0;
        // accountState.getValue().getUserSubheading()
        String accountStateGetUserSubheading = null;
        // accountState.getValue().getStickerPlaceholderVisibility()
        int accountStateGetStickerPlaceholderVisibility = 0;
        // accountState.getValue().getSuperlikeText()
        String accountStateGetSuperlikeText = null;
        // accountState.getValue().getBoostTimeRemaining()
        long accountStateGetBoostTimeRemaining = 0;
        // accountState.getValue().getStickerUrl()
        String accountStateGetStickerUrl = null;
        // accountState.getValue().getNotesVisibility()
        int accountStateGetNotesVisibility = 0;
        // accountState.getValue().getBoostVisibility()
        int accountStateGetBoostVisibility = 0;
        // accountState.getValue().getBoostText()
        String accountStateGetBoostText = null;
        // accountState.getValue().getName()
        String accountStateGetName = null;
        // accountState.getValue().getUserSubheading() == null
        boolean accountStateGetUserSubheadingJavaLangObjectNull = false;
        // accountState.getValue().getNotesVisibility() == 0
        boolean accountStateGetNotesVisibility0 = false;


        // 0x58 is full refresh, selfie view model set, or selfie flow changed.
        if ((dirtyFlags & 0x58L) != 0) {


                if (SelfieStatusViewModel != null) {
                    // read selfieStatusViewModel.selfieState
                    selfieState = SelfieStatusViewModel.getState();
                }
                // Re-points local field 3 at the current flow on every pass through this group, so
                // replacing the view model moves the subscription to the new flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, selfieState);


                if (selfieState != null) {
                    // read selfieState.getValue()
                    selfieStateGetValue = (SelfieVerificationStatusState) selfieState.getValue();
                }


                selfieStateGetValueJavaLangObjectNull = (selfieStateGetValue) != (null);
                // When the state value is null the locals keep their defaults: visibilities 0,
                // which is View.VISIBLE, and null text and badge.
                if (selfieStateGetValueJavaLangObjectNull) {


                        // read selfieState.getValue().getVerificationVisibility()
                        selfieStateGetValueMVerificationVisibility = selfieStateGetValue.getVerificationVisibility();
                        // read selfieState.getValue().getVerificationText()
                        selfieStateGetValueGetVerificationText = selfieStateGetValue.getVerificationText();
                        // read selfieState.getValue().getVerifiedBadgeVisibility()
                        selfieStateGetValueGetVerifiedBadgeVisibility = selfieStateGetValue.getVerifiedBadgeVisibility();
                        // read selfieState.getValue().getVerificationBadge()
                        selfieStateGetValueGetVerificationBadge = selfieStateGetValue.getVerificationBadge();
                }
        }
        // 0x61 is full refresh, account view model set, or account flow changed.
        if ((dirtyFlags & 0x61L) != 0) {




                if (viewModel != null) {
                    // read viewModel.accountState
                    accountState = viewModel.getState();
                }
                // Re-points local field 0 at the account view model's current flow, so later
                // values reach onAccountStateChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, accountState);


                if (accountState != null) {
                    // read accountState.getValue()
                    accountStateGetValue = accountState.getValue();
                }


                accountStateGetValueJavaLangObjectNull = (accountStateGetValue) != (null);
                // With a null state value every string stays null, every visibility stays 0
                // (View.VISIBLE) and the boost time stays 0.
                if (accountStateGetValueJavaLangObjectNull) {


                        // read accountState.getValue().getNotesText()
                        accountStateGetNotesText = accountStateGetValue.getNotesText();
                        // read accountState.getValue().getAge()
                        accountStateGetAge = accountStateGetValue.getAge();
                        // read accountState.getValue().getThumbnailUrl()
                        accountStateGetThumbnailUrl = accountStateGetValue.getThumbnailUrl();
                        // read accountState.getValue().getStickerVisibility()
                        accountStateGetStickerVisibility = accountStateGetValue.getStickerVisibility();
                        // read accountState.getValue().getSuperlikesVisibility()
                        accountStateGetSuperlikesVisibility = accountStateGetValue.getSuperlikesVisibility();
                        // read accountState.getValue().getUserSubheading()
                        accountStateGetUserSubheading = accountStateGetValue.getUserSubheading();
                        // read accountState.getValue().getStickerPlaceholderVisibility()
                        accountStateGetStickerPlaceholderVisibility = accountStateGetValue.getStickerPlaceholderVisibility();
                        // read accountState.getValue().getSuperlikeText()
                        accountStateGetSuperlikeText = accountStateGetValue.getSuperlikeText();
                        // read accountState.getValue().getBoostTimeRemaining()
                        accountStateGetBoostTimeRemaining = accountStateGetValue.getBoostTimeRemaining();
                        // read accountState.getValue().getStickerUrl()
                        accountStateGetStickerUrl = accountStateGetValue.getStickerUrl();
                        // read accountState.getValue().getNotesVisibility()
                        accountStateGetNotesVisibility = accountStateGetValue.getNotesVisibility();
                        // read accountState.getValue().getBoostVisibility()
                        accountStateGetBoostVisibility = accountStateGetValue.getBoostVisibility();
                        // read accountState.getValue().getBoostText()
                        accountStateGetBoostText = accountStateGetValue.getBoostText();
                        // read accountState.getValue().getName()
                        accountStateGetName = accountStateGetValue.getName();
                }


                // read accountState.getValue().getUserSubheading() == null
                accountStateGetUserSubheadingJavaLangObjectNull = (accountStateGetUserSubheading) == (null);
                // read accountState.getValue().getNotesVisibility() == 0
                accountStateGetNotesVisibility0 = (accountStateGetNotesVisibility) == (0);
            // These branch bits are set on the local copy only. 0x80, meaning notes visibility is
            // not 0, is what the boost test below reads.
            if((dirtyFlags & 0x61L) != 0) {
                if(accountStateGetUserSubheadingJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(accountStateGetNotesVisibility0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read accountState.getValue().getUserSubheading() == null ? View.GONE : View.VISIBLE
                userSubtitleLayoutVisibility = ((accountStateGetUserSubheadingJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // read accountState.getValue().getBoostTimeRemaining() <= 0, only while 0x80 marks the notes as not visible
        boolean accountStateGetBoostTimeRemaining0 = ((dirtyFlags & 0x80L) != 0) && ((accountStateGetBoostTimeRemaining) <= (0));
        // read accountState.getValue().getNotesVisibility() == 0 ? true : accountState.getValue().getBoostTimeRemaining() <= 0
        boolean yesBoost = true;
        // boost icon drawable
        Drawable boostIconAndroidGraphicsDrawableD = null;
        // yesBoost stays true while notes visibility is 0. Otherwise it follows the boost time.
        // Visibility 8 with 120 remaining gives false and the second drawable; 8 with 0 remaining
        // gives true and the first.
        if ((dirtyFlags & 0x61L) != 0) {


                if (!accountStateGetNotesVisibility0) {
                    yesBoost = accountStateGetBoostTimeRemaining0;
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(yesBoost) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read yesBoost ? first boost drawable : second boost drawable
                boostIconAndroidGraphicsDrawableD = androidx.appcompat.content.res.AppCompatResources.getDrawable(boostIcon.getContext(), ((yesBoost) ? (2131231280) : (2131231281)));
        }
        // Every account-driven view is set in one block under the same mask as the reads, so a
        // view never receives a value from a group that was skipped.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boostIcon, boostIconAndroidGraphicsDrawableD);
            this.boostLayout.setVisibility((accountStateGetBoostVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boostsTitle, accountStateGetBoostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, accountStateGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, accountStateGetAge);
            this.notesLayout.setVisibility((accountStateGetNotesVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesTitle, accountStateGetNotesText);
            this.stickerLayout.setVisibility((accountStateGetStickerVisibility));
            this.stickerPlaceholder.setVisibility((accountStateGetStickerPlaceholderVisibility));
            this.superLikesLayout.setVisibility((accountStateGetSuperlikesVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superLikesTitle, accountStateGetSuperlikeText);
            this.userAccountView.setThumbnail(accountStateGetThumbnailUrl);
            this.userAccountView.setTimeRemaining(accountStateGetBoostTimeRemaining);
            // The sticker goes through the binding component's image adapter rather than a
            // standard adapter, which is why the constructor insists on that component.
            this.mBindingComponent.getGenericImageBindingAdapter().loadImage(this.userSticker, accountStateGetStickerUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSubheading, accountStateGetUserSubheading);
            this.userSubtitleLayout.setVisibility((userSubtitleLayoutVisibility));
        }
        // Listeners are attached only on a full refresh; they resolve the view model at click
        // time, so swapping a view model does not require reattaching them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.boostLayout.setOnClickListener(mBoostClick);
            this.edit.setOnClickListener(mEditClick);
            this.getVerifiedLayout.setOnClickListener(mGetVerifiedClick);
            this.notesLayout.setOnClickListener(mNotesClick);
            this.settings.setOnClickListener(mSettingsClick);
            this.stickerLayout.setOnClickListener(mStickerClick);
            this.superLikesLayout.setOnClickListener(mSuperLikesClick);
            this.userAccountView.setOnClickListener(mUserAccountClick);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.getVerifiedLayout.setVisibility((selfieStateGetValueMVerificationVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationTextView, selfieStateGetValueGetVerificationText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.verificationBadgeView, selfieStateGetValueGetVerificationBadge);
            this.verifiedBadgeView.setVisibility((selfieStateGetValueGetVerifiedBadgeVisibility));
        }
        // 0x60 is full refresh or account view model set. A change in the account flow alone does
        // not pass the view model to the carousels again.
        if ((dirtyFlags & 0x60L) != 0) {
            this.premiumCarousel.setViewModel(viewModel);
            this.premiumCarouselV2.setViewModel(viewModel);
        }
        // The includes run their own pending bindings after this binding's views are set, so they
        // see a view model that was just passed in.
        ViewDataBinding.executeBindingsOn(premiumCarousel);
        ViewDataBinding.executeBindingsOn(premiumCarouselV2);
    }
}
