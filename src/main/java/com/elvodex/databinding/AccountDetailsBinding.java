/*
 * Binds the account screen's views to two view models: an AccountViewModel, whose
 * StateFlow<AccountState> drives the name, age, thumbnail, boost, super-like, notes, sticker and
 * subheading views, and a SelfieVerificationStatusViewModel, whose state drives the verification
 * row and badge. Each change source sets its own bit in mDirtyFlags, and executeBindings reads and
 * clears those bits so it updates only the views that depend on them. Taps on eight views go
 * through ClickCallback into onClick, which maps each callback id to an action and dispatches it
 * to the current view model. The two included carousel bindings get the account view model, the
 * lifecycle owner and invalidation from this binding, and they are executed at the end of every
 * executeBindings pass.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.R;
import com.aa.swipe.account.model.AccountAction;
import com.aa.swipe.account.model.AccountState;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction;
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState;
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;
import com.aa.swipe.ui.AccountView;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ClickCallback.ClickListener so that every click listener built in the constructor
 * calls onClick with its own id.
 */
public class AccountDetailsBinding extends AccountSettingsBinding implements ClickCallback.ClickListener {

    /**
     * Describes the two included carousel layouts, filled in by the static block, which
     * mapBindings uses to create the nested bindings at slots 22 and 23.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps six view ids to slots 24 to 29 of the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bound views with no named field: slot 0 is the root, 4 shows the name, 5 the age, 6 the
     * verified badge visibility, 10 the verification text and 11 the verification badge drawable.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    /**
     * One listener per clickable view, each a ClickCallback carrying the id that onClick switches
     * on. The numeric suffix does not match that id; for example, mCallback115 carries 1 and is
     * set on userAccountView.
     */
    private final View.OnClickListener mCallback116;
    private final View.OnClickListener mCallback120;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback118;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback115;
    private final View.OnClickListener mCallback119;
    /**
     * Bit set of pending work. 0x1 means an account state emission, 0x2 and 0x4 mean the two
     * carousels changed, 0x8 means a selfie state emission, 0x10 a replaced selfie view model,
     * 0x20 a replaced account view model and 0x40 a full rebind. Always accessed under
     * synchronized(this) because setters and change callbacks write it while executeBindings reads
     * and clears it.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the inflated view tree and fills a 30-slot array, which the private
     * constructor unpacks into typed views.
     */
    public AccountDetailsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Routes by local field id: 0 is the account state flow, 1 premiumCarouselV2, 2
     * premiumCarousel and 3 the selfie state flow. Returning true marks the binding as needing a
     * rebind, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAccountStateChanged((StateFlow) object, fieldId);
            case 1:
                return onPremiumCarouselV2Changed((PremiumFeaturesBinding) object, fieldId);
            case 2:
                return onPremiumCarouselChanged((PremiumBinding) object, fieldId);
            case 3:
                return onSelfieStatusChanged((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles only fieldId 0. The bit it sets, 0x4, is in none of the masks executeBindings tests,
     * but returning true still causes a rebind, and that pass refreshes this carousel through
     * executeBindingsOn.
     */
    private boolean onPremiumCarouselChanged(PremiumBinding premiumBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same handling as the other carousel, with bit 0x2.
     */
    private boolean onPremiumCarouselV2Changed(PremiumFeaturesBinding premiumFeaturesBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets 0x8, which selects the verification blocks (mask 88) in executeBindings.
     */
    private boolean onSelfieStatusChanged(StateFlow<SelfieVerificationStatusState> stateLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets 0x1, which selects the account-state blocks (mask 97) in executeBindings.
     */
    private boolean onAccountStateChanged(StateFlow<AccountState> stateLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included carousels get the same owner as this binding, so their own observation
        // follows this screen's lifecycle.
        premiumCarousel.setLifecycleOwner(lifecycleOwner);
        premiumCarouselV2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if any bit of its own is set or if either included carousel has unbound
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // 64 (0x40) is part of every mask executeBindings tests (88, 97, 64 and 96), so the
            // next pass rebinds every view and reattaches the click listeners. The carousels are
            // invalidated separately because they keep their own flags.
            mDirtyFlags = 64;
        }
        premiumCarousel.invalidateAll();
        premiumCarouselV2.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSelfieStatusViewModel(@Nullable SelfieVerificationStatusViewModel selfieVerificationStatusViewModel) {
        // Flags 0x10 so the verification block re-reads state and moves the slot 3 registration to
        // the new model's flow. It then notifies property observers and schedules a rebind.
        this.mSelfieVerificationStatusViewModel = selfieVerificationStatusViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel accountViewModel) {
        // Flags 0x20. The account block (mask 97) then re-registers slot 0 on the new model's
        // state flow, and the carousel block (mask 96) passes the new model to both carousels.
        this.mViewModel = accountViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * sourceView is the id each ClickCallback got in the constructor: 1 userAccountView, 2
     * settings, 3 edit, 4 getVerifiedLayout, 5 boostLayout, 6 superLikesLayout, 7 notesLayout and
     * 8 stickerLayout. The view model is read at click time, so a click goes to whichever model is
     * set then and is dropped if none is set.
     */
    @Override
    public final void onClick(int sourceView, View view) {
        switch (sourceView) {
            case 1:
                AccountViewModel accountViewModel = mViewModel;
                if (accountViewModel != null) {
                    accountViewModel.dispatch(AccountAction.UserAction.INSTANCE);
                    return;
                }
                return;
            case 2:
                AccountViewModel accountViewModel2 = mViewModel;
                if (accountViewModel2 != null) {
                    accountViewModel2.dispatch(AccountAction.SettingsAction.INSTANCE);
                    return;
                }
                return;
            case 3:
                AccountViewModel accountViewModel3 = mViewModel;
                if (accountViewModel3 != null) {
                    accountViewModel3.dispatch(AccountAction.EditUserAction.INSTANCE);
                    return;
                }
                return;
            case 4:
                // Id 4 is the only case that dispatches to the selfie verification view model
                // instead of the account one.
                SelfieVerificationStatusViewModel statusViewModel = mSelfieVerificationStatusViewModel;
                if (statusViewModel != null) {
                    statusViewModel.dispatch(SelfieVerificationStatusAction.GetVerifiedAction.INSTANCE);
                    return;
                }
                return;
            case 5:
                AccountViewModel accountViewModel4 = mViewModel;
                if (accountViewModel4 != null) {
                    accountViewModel4.dispatch(AccountAction.BoostAction.INSTANCE);
                    return;
                }
                return;
            case 6:
                AccountViewModel accountViewModel5 = mViewModel;
                if (accountViewModel5 != null) {
                    accountViewModel5.dispatch(AccountAction.SuperLikeAction.INSTANCE);
                    return;
                }
                return;
            case 7:
                AccountViewModel accountViewModel6 = mViewModel;
                if (accountViewModel6 != null) {
                    accountViewModel6.dispatch(AccountAction.NotesAction.INSTANCE);
                    return;
                }
                return;
            case 8:
                AccountViewModel accountViewModel7 = mViewModel;
                if (accountViewModel7 != null) {
                    accountViewModel7.dispatch(AccountAction.StickersAction.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelfieVerificationStatusViewModel viewModel3 = mSelfieVerificationStatusViewModel;
        AccountViewModel viewModel2 = mViewModel;
        int userSubheadingVisibility = 0;
        int verificationVisibility = 0;
        int verifiedBadgeVisibility = 0;
        Drawable verificationBadge = null;
        String verificationText = null;
        // Mask 88 is 0x40 | 0x10 | 0x8: a full rebind, a new selfie view model or a new selfie
        // state value. If the model or its state is null, the verification views get visibility 0
        // (View.VISIBLE) and a null text and drawable.
        if ((dirtyFlags & 88) != 0) {
            StateFlow state = null;
            if (viewModel3 != null) {
                state = viewModel3.getState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, state);
            SelfieVerificationStatusState selfieVerificationStatusState = state != null ? (SelfieVerificationStatusState) state.getValue() : null;
            if (selfieVerificationStatusState != null) {
                verificationVisibility = selfieVerificationStatusState.getVerificationVisibility();
                verificationText = selfieVerificationStatusState.getVerificationText();
                verifiedBadgeVisibility = selfieVerificationStatusState.getVerifiedBadgeVisibility();
                verificationBadge = selfieVerificationStatusState.getVerificationBadge();
            }
        }
        String name = null;
        String notesText = null;
        String age = null;
        String thumbnailUrl = null;
        String userSubheading = null;
        String superlikeText = null;
        String stickerUrl = null;
        String boostText = null;
        int stickerVisibility = 0;
        int superlikesVisibility = 0;
        int stickerPlaceholderVisibility = 0;
        int notesVisibility = 0;
        int boostVisibility = 0;
        long boostTimeRemaining = 0;
        boolean notesVisible = false;
        // Mask 97 is 0x40 | 0x20 | 0x1: a full rebind, a new account view model or a new account
        // state. If the state is null, every string stays null and every visibility stays 0, which
        // is View.VISIBLE.
        if ((dirtyFlags & 97) != 0) {
            StateFlow<AccountState> state2 = null;
            if (viewModel2 != null) {
                state2 = viewModel2.getState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state2);
            AccountState accountStateValue = state2 != null ? state2.getValue() : null;
            if (accountStateValue != null) {
                notesText = accountStateValue.getNotesText();
                age = accountStateValue.getAge();
                thumbnailUrl = accountStateValue.getThumbnailUrl();
                stickerVisibility = accountStateValue.getStickerVisibility();
                superlikesVisibility = accountStateValue.getSuperlikesVisibility();
                userSubheading = accountStateValue.getUserSubheading();
                stickerPlaceholderVisibility = accountStateValue.getStickerPlaceholderVisibility();
                superlikeText = accountStateValue.getSuperlikeText();
                boostTimeRemaining = accountStateValue.getBoostTimeRemaining();
                stickerUrl = accountStateValue.getStickerUrl();
                notesVisibility = accountStateValue.getNotesVisibility();
                boostVisibility = accountStateValue.getBoostVisibility();
                boostText = accountStateValue.getBoostText();
                name = accountStateValue.getName();
            }
            boolean userSubheadingIsMissing = userSubheading == null;
            // 0 is View.VISIBLE, so this is true exactly when the notes row is shown.
            notesVisible = notesVisibility == 0;
            // The 2048/4096, 128/256 and 512/1024 bits exist only in this local copy and record
            // which branch of each condition was taken. Of these, only 128 is read again, by
            // boostInactive.
            if ((dirtyFlags & 97) != 0) {
                if (userSubheadingIsMissing) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // 256 / 128 record which side of the boost icon condition is needed
            if ((dirtyFlags & 97) != 0) {
                if (notesVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // Only a null subheading hides userSubtitleLayout; an empty string still shows the
            // row.
            userSubheadingVisibility = userSubheadingIsMissing ? View.GONE : View.VISIBLE;
        }
        // 128 is set only when the notes row is not visible, so the remaining boost time is
        // checked only in that case.
        boolean boostInactive = (dirtyFlags & 128) != 0 && boostTimeRemaining <= 0;
        Drawable boostIconDrawable = null;
        if ((dirtyFlags & 97) != 0) {
            // The result is boostAvailable = notesVisible || boostTimeRemaining <= 0. Example:
            // notes hidden (notesVisibility 8) with 30 remaining gives false and the second
            // drawable id. Notes hidden with 0 remaining, or notes visible with any time, gives
            // the first id.
            boolean boostAvailable = true;
            if (!notesVisible) {
                boostAvailable = boostInactive;
            }
            if (boostAvailable) {
                dirtyFlags |= 1024;
            } else {
                dirtyFlags |= 512;
            }
            boostIconDrawable = AppCompatResources.getDrawable(boostIcon.getContext(), boostAvailable ? 2131231280 : 2131231281);
        }

        // All account-derived views are written under one mask, so a single state emission
        // refreshes every one of them. The sticker image is loaded through the component's
        // GenericImageBindingAdapter, which the constructor requires.
        if ((dirtyFlags & 97) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.boostIcon, boostIconDrawable);
            this.boostLayout.setVisibility(boostVisibility);
            TextViewBindingAdapter.setText(this.boostsTitle, boostText);
            TextViewBindingAdapter.setText(this.mboundView4, name);
            TextViewBindingAdapter.setText(this.mboundView5, age);
            this.notesLayout.setVisibility(notesVisibility);
            TextViewBindingAdapter.setText(this.notesTitle, notesText);
            this.stickerLayout.setVisibility(stickerVisibility);
            this.stickerPlaceholder.setVisibility(stickerPlaceholderVisibility);
            this.superLikesLayout.setVisibility(superlikesVisibility);
            TextViewBindingAdapter.setText(this.superLikesTitle, superlikeText);
            this.userAccountView.setThumbnail(thumbnailUrl);
            this.userAccountView.setTimeRemaining(boostTimeRemaining);
            this.mBindingComponent.getGenericImageBindingAdapter().loadImage(this.userSticker, stickerUrl);
            TextViewBindingAdapter.setText(this.userSubheading, userSubheading);
            this.userSubtitleLayout.setVisibility(userSubheadingVisibility);
        }
        // Listeners are attached only on a full rebind. Because they read the view model at click
        // time, a replaced view model does not require reattaching them.
        if ((dirtyFlags & 64) != 0) {
            this.boostLayout.setOnClickListener(this.mCallback119);
            this.edit.setOnClickListener(this.mCallback117);
            this.getVerifiedLayout.setOnClickListener(this.mCallback118);
            this.notesLayout.setOnClickListener(this.mCallback121);
            this.settings.setOnClickListener(this.mCallback116);
            this.stickerLayout.setOnClickListener(this.mCallback122);
            this.superLikesLayout.setOnClickListener(this.mCallback120);
            this.userAccountView.setOnClickListener(this.mCallback115);
        }
        // Writes the values read in the first block, under the same mask 88.
        if ((dirtyFlags & 88) != 0) {
            this.getVerifiedLayout.setVisibility(verificationVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, verificationText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, verificationBadge);
            this.mboundView6.setVisibility(verifiedBadgeVisibility);
        }
        // Mask 96 is 0x40 | 0x20, so the carousels get a new view model only on a full rebind or
        // after setViewModel, not on each state emission.
        if ((dirtyFlags & 96) != 0) {
            this.premiumCarousel.setViewModel(viewModel2);
            this.premiumCarouselV2.setViewModel(viewModel2);
        }
        // Runs on every pass whatever bits were set, which is how changes flagged only by 0x2 or
        // 0x4 reach the carousel views.
        executeBindingsOn(this.premiumCarousel);
        executeBindingsOn(this.premiumCarouselV2);
    }

    /**
     * Unpacks the mapBindings array. The slots passed to super fill the inherited view fields in a
     * fixed order, slots 22 and 23 hold the included carousel bindings, and localFieldCount 4
     * matches the four ids handled by onFieldChange.
     */
    private AccountDetailsBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 4, (ImageView) objects[13], (ConstraintLayout) objects[12], (TextView) objects[14], (FloatingActionButton) objects[3], (LinearLayout) objects[9], (LinearLayout) objects[26], (ImageView) objects[28], (ConstraintLayout) objects[17], (TextView) objects[18], (PremiumBinding) objects[22], (PremiumFeaturesBinding) objects[23], (FloatingActionButton) objects[2], (ConstraintLayout) objects[19], (ImageView) objects[20], (TextView) objects[29], (ImageView) objects[27], (ConstraintLayout) objects[15], (TextView) objects[16], (AccountView) objects[1], (LinearLayout) objects[25], (ImageView) objects[21], (TextView) objects[8], (LinearLayout) objects[7], (Guideline) objects[24]);
        // invalidateAll at the end of the constructor replaces this value with 64 and schedules
        // the first bind.
        this.mDirtyFlags = -1;
        // Requires a non-null DataBindingComponent, because executeBindings calls its
        // getGenericImageBindingAdapter to load the sticker image.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.boostIcon.setTag(null);
        this.boostLayout.setTag(null);
        this.boostsTitle.setTag(null);
        this.edit.setTag(null);
        this.getVerifiedLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) objects[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) objects[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) objects[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) objects[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) objects[6];
        this.mboundView6.setTag(null);
        this.notesLayout.setTag(null);
        this.notesTitle.setTag(null);
        // Registers the included carousel bindings as children of this binding.
        setContainedBinding(this.premiumCarousel);
        setContainedBinding(this.premiumCarouselV2);
        this.settings.setTag(null);
        this.stickerLayout.setTag(null);
        this.stickerPlaceholder.setTag(null);
        this.superLikesLayout.setTag(null);
        this.superLikesTitle.setTag(null);
        this.userAccountView.setTag(null);
        this.userSticker.setTag(null);
        this.userSubheading.setTag(null);
        this.userSubtitleLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first full rebind attaches them. Each id must match
        // a case in onClick.
        this.mCallback116 = new ClickCallback(this, 2);
        this.mCallback120 = new ClickCallback(this, 6);
        this.mCallback117 = new ClickCallback(this, 3);
        this.mCallback121 = new ClickCallback(this, 7);
        this.mCallback118 = new ClickCallback(this, 4);
        this.mCallback122 = new ClickCallback(this, 8);
        this.mCallback115 = new ClickCallback(this, 1);
        this.mCallback119 = new ClickCallback(this, 5);
        invalidateAll();
    }

    static {
        // 30 is the same slot count that the public constructor passes to mapBindings. The
        // includes on the root (slot 0) put premium_carousel at slot 22 and premium_carousel_v2 at
        // slot 23.
        IncludedLayouts includedLayouts = new IncludedLayouts(30);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"premium_carousel", "premium_carousel_v2"}, new int[]{22, 23}, new int[]{R.layout.premium_carousel, R.layout.premium_carousel_v2});
        // The slot numbers here, 24 to 29, must stay in step with the casts in the private
        // constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363901, 24);
        sViewsWithIds.put(2131363880, 25);
        sViewsWithIds.put(2131362921, 26);
        sViewsWithIds.put(2131363608, 27);
        sViewsWithIds.put(2131362989, 28);
        sViewsWithIds.put(2131363555, 29);
    }
}
