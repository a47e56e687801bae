/*
 * Binds the account screen's views to two MVI view models: each pass reads the current value of an
 * account StateFlow and a selfie-verification StateFlow, copies their fields into text, visibility
 * and image properties, and hands the account view model to two included premium carousel
 * bindings. Setters and flow emissions OR bits into one dirty mask under the binding's lock.
 * executeBindings() takes and clears that mask, then updates only the view groups whose bits are
 * set and finishes by running both child bindings. Eight click callbacks, attached once, turn taps
 * into actions dispatched on whichever view model is current at the moment of the tap.
 */
package com.elvodex.databinding;

import android.view.View;
import com.aa.swipe.R;

/**
 * Binds the account screen to an AccountViewModel and a SelfieVerificationStatusViewModel. Dirty
 * bits: 0x1 is the account state flow, 0x2 premiumCarouselV2, 0x4 premiumCarousel, 0x8 the selfie
 * state flow, 0x10 the selfie view model, 0x20 the account view model and 0x40 a full rebind. Bits
 * 0x80 to 0x1000 are set only on the local copy inside executeBindings(), where they record which side of a
 * condition applied.
 */
public class AccountViewBinding extends com.elvodex.databinding.AccountSettingsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * The root (slot 0) holds two included layouts whose bindings land in slots 22 and 23. 30 is
     * the total slot count and must match the count given to mapBindings() in the public
     * constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"premium_carousel", "premium_carousel_v2"},
            new int[] {22, 23},
            new int[] {R.layout.premium_carousel, R.layout.premium_carousel_v2});
        // Views located by resource id rather than by binding tag go into slots 24 to 29, which
        // the private constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363901, 24);
        sViewsWithIds.put(2131363880, 25);
        sViewsWithIds.put(2131362921, 26);
        sViewsWithIds.put(2131363608, 27);
        sViewsWithIds.put(2131362989, 28);
        sViewsWithIds.put(2131363555, 29);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView boundView10;
    @androidx.annotation.NonNull
    private final android.widget.ImageView boundView11;
    @androidx.annotation.NonNull
    private final android.widget.TextView boundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView boundView5;
    @androidx.annotation.NonNull
    private final android.widget.ImageView boundView6;
    // listeners
    private final android.view.View.OnClickListener clickListener269;
    /**
     * Each listener is a ClickCallback built with a source id from 1 to 8. That id, not the number
     * in the field name, selects the branch taken in onClick().
     */
    private final android.view.View.OnClickListener clickListener273;
    private final android.view.View.OnClickListener clickListener274;
    private final android.view.View.OnClickListener clickListener270;
    private final android.view.View.OnClickListener clickListener275;
    private final android.view.View.OnClickListener clickListener271;
    private final android.view.View.OnClickListener clickListener276;
    private final android.view.View.OnClickListener clickListener272;

    public AccountViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings() walks the root once and fills a 30-slot array from the view tags, the
        // include table and the id table. The private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AccountViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one for each case 0 to 3 in onFieldChange().
        // The casts must follow the superclass constructor's parameter order exactly, or views
        // land in the wrong fields.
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
            , (com.elvodex.databinding.PremiumBinding) bindings[22]
            , (com.elvodex.databinding.PremiumFeaturesBinding) bindings[23]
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
        // Fails at construction, not in the first pass, when no DataBindingComponent providing
        // GenericImageBindingAdapter was supplied. executeBindings() needs it to load the sticker image.
        this.ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter.class);
        // Clearing each tag removes the marker the layout used to locate the view during
        // mapBindings(), leaving the tag free for other code.
        this.boostIcon.setTag(null);
        this.boostLayout.setTag(null);
        this.boostsTitle.setTag(null);
        this.edit.setTag(null);
        this.getVerifiedLayout.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView10 = (android.widget.TextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.ImageView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.ImageView) bindings[6];
        this.boundView6.setTag(null);
        this.notesLayout.setTag(null);
        this.notesTitle.setTag(null);
        // Links each included binding to this one, so a rebind requested by a child runs through
        // this binding's pass. executeBindings() then runs the child at its end.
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
        // Stores this binding on the root view so it can be looked up again from that view.
        this.setRootTag(root);
        // listeners
        this.clickListener269 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.clickListener273 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        this.clickListener274 = new com.aa.swipe.generated.callback.ClickCallback(this, 6);
        this.clickListener270 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.clickListener275 = new com.aa.swipe.generated.callback.ClickCallback(this, 7);
        this.clickListener271 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.clickListener276 = new com.aa.swipe.generated.callback.ClickCallback(this, 8);
        this.clickListener272 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        // Replaces the all-ones initial mask with 0x40 and invalidates both children, so the first
        // pass binds every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to 0x40 before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reads only its own mask under the lock. The child checks run outside it, and each child
     * guards its own state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.premiumCarousel.hasPendingBindings()) {
            return true;
        }
        if (this.premiumCarouselV2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 already covers every view group, because every mask
            // tested in executeBindings() includes it.
            this.mDirtyFlags = 0x40L;
        }
        this.premiumCarousel.invalidateAll();
        this.premiumCarouselV2.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 stands for the whole observed object changing. It is the only id that marks the
     * binding dirty; any other id returns false and leaves the mask unchanged. The three methods
     * below follow the same rule, each with its own bit.
     */
    private boolean markPremiumCarouselDirty(com.elvodex.databinding.PremiumBinding PremiumBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean markPremiumCarouselV2Dirty(com.elvodex.databinding.PremiumFeaturesBinding PremiumFeaturesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean markSelfieStatusDirty(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.selfie.status.model.SelfieVerificationStatusState> SelfieStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean markAccountStateDirty(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.account.model.AccountState> AccountState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * The local id is the index under which the observable was registered: 0 is the account flow
     * and 3 is the selfie flow, both registered in executeBindings(), while 1 and 2 are the two
     * included bindings. An unknown id returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markAccountStateDirty((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.account.model.AccountState>) object, fieldId);
            case 1 :
                return markPremiumCarouselV2Dirty((com.elvodex.databinding.PremiumFeaturesBinding) object, fieldId);
            case 2 :
                return markPremiumCarouselDirty((com.elvodex.databinding.PremiumBinding) object, fieldId);
            case 3 :
                return markSelfieStatusDirty((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.selfie.status.model.SelfieVerificationStatusState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner as this binding, so their observed state is tied to the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.premiumCarousel.setLifecycleOwner(lifecycleOwner);
        this.premiumCarouselV2.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Bit 0x10 makes the next pass reread the selfie state flow and rewrite the views that depend
     * on it. Null is accepted and resets those views to the defaults set in executeBindings().
     */
    @Override
    public void setSelfieStatusViewModel(@androidx.annotation.Nullable com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel SelfieStatusViewModel) {
        this.mSelfieVerificationStatusViewModel = SelfieStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    /**
     * Bit 0x20 makes the next pass reread the account flow, through mask 0x61, and pass the new
     * model to both carousels, through mask 0x60. Null is accepted: the account views then get
     * default values, and the carousels receive null.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.aa.swipe.account.viewmodel.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during the pass sets
        // fresh bits for a later pass instead of being wiped out at the end of this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for when a view model, flow or state value is null: strings stay null and every
        // int is 0, which is View.VISIBLE.
        java.lang.String age = null;
        java.lang.String superlikeText = null;
        java.lang.String userSubheading = null;
        int notesVisibility = 0;
        long boostTimeRemaining = 0;
        int boostVisibility = 0;
        int userSubtitleVisibility = 0;
        boolean userSubheadingIsNull = false;
        boolean notesVisible = false;
        boolean boostFinished = false;
        boolean notesVisibleOrBoostFinished = false;
        java.lang.String boostText = null;
        java.lang.String notesText = null;
        kotlinx.coroutines.flow.StateFlow SelfieStatusViewModelSelfieStatus = null;
        int verificationVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.account.model.AccountState> AccountViewModelAccountState = null;
        int superlikesVisibility = 0;
        java.lang.String verificationText = null;
        // Both view model fields are read once, so the whole pass works with one consistent pair
        // even if a setter runs at the same time.
        com.aa.swipe.mvi.vm.MviViewModel SelfieStatusViewModel = mSelfieVerificationStatusViewModel;
        int stickerVisibility = 0;
        java.lang.String stickerUrl = null;
        com.aa.swipe.account.viewmodel.AccountViewModel ViewModel = mViewModel;
        java.lang.String thumbnailUrl = null;
        int verifiedBadgeVisibility = 0;
        java.lang.String name = null;
        android.graphics.drawable.Drawable verificationBadge = null;
        int stickerPlaceholderVisibility = 0;
        android.graphics.drawable.Drawable boostIconDrawable = null;


        // 0x58 is 0x40, 0x10 and 0x08: a full rebind, a new selfie view model or a new selfie
        // state value all refresh the verification views.
        if ((dirtyFlags & 0x58L) != 0) {


                if (SelfieStatusViewModel != null) {
                    SelfieStatusViewModelSelfieStatus = SelfieStatusViewModel.getState();
                }
            // Moves the registration at local id 3 to the current flow. A null flow removes it.
            // Later emissions reach onFieldChange() with id 3 and set bit 0x8.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, SelfieStatusViewModelSelfieStatus);


                // With no flow or no state value, the four selfie fields keep their defaults, so
                // the verification layout becomes visible with no text and no badge.
                if (SelfieStatusViewModelSelfieStatus != null) {
                    com.aa.swipe.selfie.status.model.SelfieVerificationStatusState selfieStatusViewModelSelfieStatusGetValue = (com.aa.swipe.selfie.status.model.SelfieVerificationStatusState) SelfieStatusViewModelSelfieStatus.getValue();


                    if (selfieStatusViewModelSelfieStatusGetValue != null) {
                        verificationVisibility = selfieStatusViewModelSelfieStatusGetValue.getVerificationVisibility();
                        verificationText = selfieStatusViewModelSelfieStatusGetValue.getVerificationText();
                        verifiedBadgeVisibility = selfieStatusViewModelSelfieStatusGetValue.getVerifiedBadgeVisibility();
                        verificationBadge = selfieStatusViewModelSelfieStatusGetValue.getVerificationBadge();
                    }
                }
        }
        // 0x61 is 0x40, 0x20 and 0x01: a full rebind, a new account view model or a new account
        // state value.
        if ((dirtyFlags & 0x61L) != 0) {


                if (ViewModel != null) {
                    AccountViewModelAccountState = ViewModel.getState();
                }
            // Same rule as the selfie registration, at local id 0, so account emissions set bit
            // 0x1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, AccountViewModelAccountState);


                if (AccountViewModelAccountState != null) {
                    com.aa.swipe.account.model.AccountState accountViewModelAccountStateValue = AccountViewModelAccountState.getValue();


                    if (accountViewModelAccountStateValue != null) {
                        notesText = accountViewModelAccountStateValue.getNotesText();
                        age = accountViewModelAccountStateValue.getAge();
                        thumbnailUrl = accountViewModelAccountStateValue.getThumbnailUrl();
                        stickerVisibility = accountViewModelAccountStateValue.getStickerVisibility();
                        superlikesVisibility = accountViewModelAccountStateValue.getSuperlikesVisibility();
                        userSubheading = accountViewModelAccountStateValue.getUserSubheading();
                        stickerPlaceholderVisibility = accountViewModelAccountStateValue.getStickerPlaceholderVisibility();
                        superlikeText = accountViewModelAccountStateValue.getSuperlikeText();
                        boostTimeRemaining = accountViewModelAccountStateValue.getBoostTimeRemaining();
                        stickerUrl = accountViewModelAccountStateValue.getStickerUrl();
                        notesVisibility = accountViewModelAccountStateValue.getNotesVisibility();
                        boostVisibility = accountViewModelAccountStateValue.getBoostVisibility();
                        boostText = accountViewModelAccountStateValue.getBoostText();
                        name = accountViewModelAccountStateValue.getName();
                    }
                }

            // Both flags are computed from the defaults too, so a missing state still gives a
            // defined subtitle and notes branch.
            userSubheadingIsNull = (userSubheading) == (null);
            notesVisible = (notesVisibility) == (View.VISIBLE);
            // Records which branch applied in the local mask only: 0x1000 for a null subheading,
            // 0x800 otherwise; 0x100 when notes are visible, 0x80 when hidden.
            if((dirtyFlags & 0x61L) != 0) {
                if(userSubheadingIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(notesVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // the subtitle row is hidden when there is no subheading
            userSubtitleVisibility = ((userSubheadingIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // only evaluated while the notes entry is hidden
        boostFinished = ((dirtyFlags & 0x80L) != 0) && ((boostTimeRemaining) <= (0L));
        if ((dirtyFlags & 0x61L) != 0) {
            // A visible notes entry settles the result as true without looking at the boost time.
            notesVisibleOrBoostFinished = ((notesVisible) ? (true) : (boostFinished));
            if((dirtyFlags & 0x61L) != 0) {
                if(notesVisibleOrBoostFinished) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The first drawable is used when notes are visible or the boost is finished, the
            // second otherwise. For example, notes hidden with 5 remaining selects the second one.
            boostIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.boostIcon.getContext(), (notesVisibleOrBoostFinished) ? (2131231280) : (2131231281));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Every account view is written on each 0x61 pass, including ones whose source value
            // did not change.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boostIcon, boostIconDrawable);
            this.boostLayout.setVisibility(boostVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boostsTitle, boostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, age);
            this.notesLayout.setVisibility(notesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesTitle, notesText);
            this.stickerLayout.setVisibility(stickerVisibility);
            this.stickerPlaceholder.setVisibility(stickerPlaceholderVisibility);
            this.superLikesLayout.setVisibility(superlikesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superLikesTitle, superlikeText);
            this.userAccountView.setThumbnail(thumbnailUrl);
            // The same remaining time that picked the boost icon is also handed to the account
            // view.
            this.userAccountView.setTimeRemaining(boostTimeRemaining);
            // The binding component cannot be null here because the constructor checked for this
            // adapter.
            this.mBindingComponent.getGenericImageBindingAdapter()
                .loadImage(this.userSticker, stickerUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSubheading, userSubheading);
            this.userSubtitleLayout.setVisibility(userSubtitleVisibility);
        }
        // Listeners are attached only on a full rebind. They read the view model fields at click
        // time, so swapping a view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.boostLayout.setOnClickListener(this.clickListener273);
            this.edit.setOnClickListener(this.clickListener271);
            this.getVerifiedLayout.setOnClickListener(this.clickListener272);
            this.notesLayout.setOnClickListener(this.clickListener275);
            this.settings.setOnClickListener(this.clickListener270);
            this.stickerLayout.setOnClickListener(this.clickListener276);
            this.superLikesLayout.setOnClickListener(this.clickListener274);
            this.userAccountView.setOnClickListener(this.clickListener269);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.getVerifiedLayout.setVisibility(verificationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView10, verificationText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boundView11, verificationBadge);
            this.boundView6.setVisibility(verifiedBadgeVisibility);
        }
        // 0x60 is a full rebind or a new account view model; both carousels get the same model.
        if ((dirtyFlags & 0x60L) != 0) {
            this.premiumCarousel.setViewModel(ViewModel);
            this.premiumCarouselV2.setViewModel(ViewModel);
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.premiumCarousel);
        // Both children run after this binding's views are set, even when this pass had no bits of
        // its own, so pending child work is never left behind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.premiumCarouselV2);
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {
                    ViewModel.dispatch(com.aa.swipe.account.model.AccountAction.UserAction.INSTANCE);
                }
                break;
            }
            case 5: {
                com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {
                    ViewModel.dispatch(com.aa.swipe.account.model.AccountAction.BoostAction.INSTANCE);
                }
                break;
            }
            case 6: {
                com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {
                    ViewModel.dispatch(com.aa.swipe.account.model.AccountAction.SuperLikeAction.INSTANCE);
                }
                break;
            }
            case 2: {
                com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {
                    ViewModel.dispatch(com.aa.swipe.account.model.AccountAction.SettingsAction.INSTANCE);
                }
                break;
            }
            case 7: {
                com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {
                    ViewModel.dispatch(com.aa.swipe.account.model.AccountAction.NotesAction.INSTANCE);
                }
                break;
            }
            case 3: {
                com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {
                    ViewModel.dispatch(com.aa.swipe.account.model.AccountAction.EditUserAction.INSTANCE);
                }
                break;
            }
            case 8: {
                com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {
                    ViewModel.dispatch(com.aa.swipe.account.model.AccountAction.StickersAction.INSTANCE);
                }
                break;
            }
            case 4: {
                com.aa.swipe.mvi.vm.MviViewModel SelfieStatusViewModel = mSelfieVerificationStatusViewModel;
                boolean SelfieStatusViewModelNull = (SelfieStatusViewModel) != (null);
                if (SelfieStatusViewModelNull) {
                    SelfieStatusViewModel.dispatch(com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction.GetVerifiedAction.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }
}
