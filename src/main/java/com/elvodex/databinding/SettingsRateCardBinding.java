/*
 * Binds the settings rate card. It shows or hides the subscription, boost and super like
 * call-to-action views from a SettingsViewModel, styles the boost and super like sections from a
 * BoostTimerViewModel and a user visibility flag, and turns clicks into SettingsAction dispatches.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object's lock, then requests
 * a rebind. executeBindings later takes and clears those bits and recomputes only the view
 * properties whose masks intersect them. The member info view model is also observed, so its own
 * change notifications mark the same bit, while click listeners are attached only on the full
 * rebind that invalidateAll requests.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.MemberInfo;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.BoostTimerViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import badges.BadgeBinder;
import app.settings.upsell.AdvancedFiltersUpsellBinder;

/**
 * The view fields and the m-prefixed model fields used here come from SettingsTiersBinding;
 * implementing ClickCallback.ClickListener lets the five ClickCallback instances route clicks back
 * into onClick.
 */
public class SettingsRateCardBinding extends SettingsTiersBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives mapBindings fixed slots for settings_wrapper (13) and text_guideline (14) out of the
     * 15 it fills; no included layouts are mapped, since sIncludes is null.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_wrapper, 13);
        sViewsWithIds.put(R.id.text_guideline, 14);
    }

    /**
     * One listener per clickable view, each a ClickCallback that calls onClick with its own id
     * from 1 to 5.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    // Bits: 0x1 member info view model, 0x2 settings view model, 0x8 upsell divider,
    // 0x10 user visibility, 0x20 invalidate all; higher bits are set while binding.
    private long mDirtyFlags = -1L;

    public SettingsRateCardBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects the layout's 15 views into an array in slot order, which the private
        // constructor casts to the types the superclass constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SettingsRateCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed local fields: only slot 0, the member info view model
        // registered in setMemberInfoViewModel.
        super(bindingComponent, root, 1
                , (com.aa.swipe.settings.ui.AdvancedFiltersUpsellView) bindings[1]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[9]
                , (Guideline) bindings[14]
                , (Button) bindings[4]
                , (LinearLayout) bindings[5]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (Barrier) bindings[13]
                , (Button) bindings[2]
                , (LinearLayout) bindings[3]
        );
        // Clears the tags of the views this binding writes to; setRootTag then links the root view
        // to this binding.
        this.advancedFiltersUpsell.setTag(null);
        this.boostIcon.setTag(null);
        this.boostLayout.setTag(null);
        this.boostsTitle.setTag(null);
        this.eliteBtn.setTag(null);
        this.eliteText.setTag(null);
        this.premiumBtn.setTag(null);
        this.settingsRateCardContainer.setTag(null);
        this.superLike.setTag(null);
        this.superlikeIcon.setTag(null);
        this.textView4.setTag(null);
        this.tierThreeBtn.setTag(null);
        this.tierThreeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ClickCallback(this, 3);
        mCallback24 = new ClickCallback(this, 4);
        mCallback25 = new ClickCallback(this, 5);
        mCallback21 = new ClickCallback(this, 1);
        mCallback22 = new ClickCallback(this, 2);
        // Sets the full-rebind bit, so the first executeBindings computes every view property and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x20 lies in every mask executeBindings tests (0x2a,
            // 0x22, 0x31, 0x30, 0x21, 0x20), so no other bit is needed for a full rebind.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the BoostTimerViewModel registered in setMemberInfoViewModel; any other
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMemberInfoViewModel((BoostTimerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMemberInfoViewModel(final BoostTimerViewModel MemberInfoViewModel, final int fieldId) {
        // Only field id 0 marks the member info dirty and returns true, which makes
        // ViewDataBinding schedule a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMemberInfoViewModel(final BoostTimerViewModel MemberInfoViewModel) {
        // Moves the observer from the previous view model to this one, so later changes of this
        // object arrive at onFieldChange as local field 0.
        updateRegistration(0, MemberInfoViewModel);
        this.mMemberInfoViewModel = MemberInfoViewModel;
        // The field is written before the bit is set, and executeBindings reads the fields after
        // clearing the bits, so the new value is picked up by the pass that handles this bit.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setSettingsViewModel(final SettingsViewModel SettingsViewModel) {
        // Not observed: changes inside the SettingsViewModel mark nothing dirty, so only calling
        // this setter again refreshes the views bound to it.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setShowAdvancedFiltersUpsellDivider(final Boolean ShowAdvancedFiltersUpsellDivider) {
        this.mShowAdvancedFiltersUpsellDivider = ShowAdvancedFiltersUpsellDivider;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x2a, so a divider change re-runs bindUpsell and
            // touches no other view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setUserVisibility(final Boolean UserVisibility) {
        this.mUserVisibility = UserVisibility;
        synchronized (this) {
            // Bit 0x10 feeds both the 0x30 branch (super like colors and background) and the 0x31
            // branch (boost tint, background and title color).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int callbackId, final View callbackArg_0) {
        switch (callbackId) {
            case 1: {
                // The local copy keeps the null check and the dispatch on the same reference even
                // if the field is replaced in between.
                final MviViewModel settingsViewModel = mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.TierThreeCtaClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                final MviViewModel settingsViewModel = mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.EliteCtaClicked.INSTANCE);
                }
                break;
            }
            case 3: {
                final MviViewModel settingsViewModel = mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.PremiumCtaClicked.INSTANCE);
                }
                break;
            }
            case 4: {
                final MviViewModel settingsViewModel = mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.BoostCtaClicked.INSTANCE);
                }
                break;
            }
            case 5: {
                final MviViewModel settingsViewModel = mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.SuperlikeCtaClicked.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a setter running during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read after the bits were cleared, so any value whose bit was just taken
        // is already stored.
        final SettingsViewModel settingsViewModel = mSettingsViewModel;
        final Boolean showAdvancedFiltersUpsellDivider = mShowAdvancedFiltersUpsellDivider;
        final Boolean userVisibility = mUserVisibility;
        final BoostTimerViewModel memberInfoViewModel = mMemberInfoViewModel;
        boolean settingsViewModelShowAdvancedFilterUpsell;
        boolean settingsViewModelIsTierTwoSubscriptionEnabled;
        boolean safeUnboxshowAdvancedFiltersUpsellDivider;
        boolean settingsViewModelIsBoostEnabled;
        boolean settingsViewModelShowTierThreeButton;
        boolean settingsViewModelIsLikesPlusEnabled;
        boolean settingsViewModelIsTierOneSubscriptionEnabled;
        // Mask 0x2a covers the settings model, the divider and a full rebind. The six
        // SettingsViewModel flags are read only for 0x22, so a divider-only change leaves them
        // false; that does no harm because the visibility block that uses them also requires 0x22.
        if ((dirtyFlags & 0x2aL) != 0L) {
            if ((dirtyFlags & 0x22L) != 0L && settingsViewModel != null) {
                settingsViewModelShowAdvancedFilterUpsell = settingsViewModel.getShowAdvancedFilterUpsell();
                settingsViewModelIsTierTwoSubscriptionEnabled = settingsViewModel.isTierTwoSubscriptionEnabled();
                settingsViewModelIsBoostEnabled = settingsViewModel.isBoostEnabled();
                settingsViewModelShowTierThreeButton = settingsViewModel.getShowTierThreeButton();
                settingsViewModelIsLikesPlusEnabled = settingsViewModel.isLikesPlusEnabled();
                settingsViewModelIsTierOneSubscriptionEnabled = settingsViewModel.isTierOneSubscriptionEnabled();
            } else {
                // With no SettingsViewModel, every flag passed to the visibility calls below is
                // false.
                settingsViewModelShowAdvancedFilterUpsell = false;
                settingsViewModelIsTierTwoSubscriptionEnabled = false;
                settingsViewModelIsBoostEnabled = false;
                settingsViewModelShowTierThreeButton = false;
                settingsViewModelIsLikesPlusEnabled = false;
                settingsViewModelIsTierOneSubscriptionEnabled = false;
            }
            // safeUnbox turns a null Boolean into false.
            safeUnboxshowAdvancedFiltersUpsellDivider = ViewDataBinding.safeUnbox(showAdvancedFiltersUpsellDivider);
        } else {
            safeUnboxshowAdvancedFiltersUpsellDivider = false;
            settingsViewModelShowTierThreeButton = false;
            settingsViewModelIsLikesPlusEnabled = false;
            settingsViewModelShowAdvancedFilterUpsell = false;
            settingsViewModelIsBoostEnabled = false;
            settingsViewModelIsTierTwoSubscriptionEnabled = false;
            settingsViewModelIsTierOneSubscriptionEnabled = false;
        }
        // Starts true and is replaced below only when no boost is active.
        boolean boostLayoutAlternate = true;
        Drawable boostIconDrawable;
        int superlikeIconTint;
        Drawable superLikeBackground;
        boolean userVisibilitySafeUnbox;
        boolean boostViewmodelIsBoostActive;
        int textView4TextColor;
        boolean boostViewmodelMemberInfoSuperLikeZero;
        int boostViewmodelMemberInfoSuperLike;
        int boostViewmodelMemberInfoBoost;
        // Mask 0x31 covers member info, user visibility and a full rebind. The boost state is read
        // even for a visibility-only change because the boost colors below depend on both values.
        if ((dirtyFlags & 0x31L) != 0L) {
            userVisibilitySafeUnbox = ViewDataBinding.safeUnbox(userVisibility);
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= userVisibilitySafeUnbox ? 133248L : 66624L;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                // Each OR here records a choice as one of a pair of bits: 0x200 visible or 0x100
                // hidden, 0x8000 boost active or 0x4000 inactive. The bits 0x200 and 0x4000 are
                // read again when the boost styling is derived.
                dirtyFlags |= userVisibilitySafeUnbox ? 0x200L : 0x100L;
            }
            // A missing member info view model counts as no active boost.
            boostViewmodelIsBoostActive = memberInfoViewModel != null ? memberInfoViewModel.isBoostActive() : false;
            if ((dirtyFlags & 0x31L) != 0L) {
                dirtyFlags |= boostViewmodelIsBoostActive ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= boostViewmodelIsBoostActive ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                // The text color, icon tint and background of the super like section each pick one
                // of two resources by user visibility; they are computed only for 0x30, so a
                // member-info-only change skips them.
                textView4TextColor = ViewDataBinding.getColorFromResource(this.textView4, userVisibilitySafeUnbox ? 2131099791 : 2131101302);
                superlikeIconTint = ViewDataBinding.getColorFromResource(superlikeIcon, userVisibilitySafeUnbox ? 2131099791 : 2131099722);
                superLikeBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.superLike.getContext(), userVisibilitySafeUnbox ? 2131232011 : 2131231996);
            } else {
                superLikeBackground = null;
                superlikeIconTint = 0;
                textView4TextColor = 0;
            }
            final long memberInfoFlags = dirtyFlags & 0x21L;
            if (memberInfoFlags != 0L) {
                // The boost icon drawable switches between two resources depending on whether a
                // boost is active.
                boostIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.boostIcon.getContext(), boostViewmodelIsBoostActive ? 2131231331 : 2131231332);
            } else {
                boostIconDrawable = null;
            }
            if (memberInfoFlags != 0L) {
                // A missing view model or member info gives counts of 0. For example,
                // getSuperLike() returning 3 makes the zero flag false, while 0 or no member info
                // makes it true; the flag drives superlikeIcon's visibility below.
                final MemberInfo boostViewmodelMemberInfo = memberInfoViewModel != null ? memberInfoViewModel.getMemberInfo() : null;
                if (boostViewmodelMemberInfo != null) {
                    boostViewmodelMemberInfoSuperLike = boostViewmodelMemberInfo.getSuperLike();
                    boostViewmodelMemberInfoBoost = boostViewmodelMemberInfo.getBoost();
                } else {
                    boostViewmodelMemberInfoBoost = 0;
                    boostViewmodelMemberInfoSuperLike = 0;
                }
                boostViewmodelMemberInfoSuperLikeZero = boostViewmodelMemberInfoSuperLike == 0;
            } else {
                boostViewmodelMemberInfoSuperLike = 0;
                boostViewmodelMemberInfoBoost = 0;
                boostViewmodelMemberInfoSuperLikeZero = false;
            }
        } else {
            boostIconDrawable = null;
            superLikeBackground = null;
            boostViewmodelMemberInfoBoost = 0;
            boostViewmodelMemberInfoSuperLikeZero = false;
            boostViewmodelIsBoostActive = false;
            userVisibilitySafeUnbox = false;
            boostViewmodelMemberInfoSuperLike = 0;
            textView4TextColor = 0;
            superlikeIconTint = 0;
        }
        // From the recorded bits, userHidden is true only when no boost is active and the user is
        // hidden, and boostIconAccent is true only when the user is visible and no boost is
        // active.
        final boolean userHidden = (dirtyFlags & 0x4000L) != 0L ? !userVisibilitySafeUnbox : false;
        boolean boostIconAccent = (dirtyFlags & 0x200L) != 0L ? !boostViewmodelIsBoostActive : false;
        final long boostFlags = dirtyFlags & 0x31L;
        int boostIconTint;
        Drawable boostLayoutBackground;
        int boostsTitleTextColor;
        if (boostFlags != 0L) {
            if (!userVisibilitySafeUnbox) {
                boostIconAccent = false;
            }
            // boostLayoutAlternate ends as boostActive or not visible. For example, a visible user
            // with no boost gives false (and an accent tint), while an active boost or a hidden
            // user gives true.
            if (!boostViewmodelIsBoostActive) {
                boostLayoutAlternate = userHidden;
            }
            if (boostFlags != 0L) {
                dirtyFlags |= boostIconAccent ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                dirtyFlags |= boostLayoutAlternate ? 2105344L : 1052672L;
            }
            // The icon tint, layout background and title color each pick one of two resources from
            // these two booleans.
            boostIconTint = boostIconAccent ? ViewDataBinding.getColorFromResource(this.boostIcon, 2131099783)
                    : ViewDataBinding.getColorFromResource(this.boostIcon, 2131099722);
            boostLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(boostLayout.getContext(), boostLayoutAlternate ? 2131231996 : 2131231976);
            boostsTitleTextColor = ViewDataBinding.getColorFromResource(boostsTitle, boostLayoutAlternate ? 2131101302 : 2131099783);
        } else {
            boostLayoutBackground = null;
            boostIconTint = 0;
            boostsTitleTextColor = 0;
        }
        // Visibility follows the SettingsViewModel flags, and the elite pair and the tier three
        // pair each share one flag.
        if ((dirtyFlags & 0x22L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(advancedFiltersUpsell, settingsViewModelShowAdvancedFilterUpsell);
            ViewExtensionsKt.setVisibleOrGone(boostLayout, settingsViewModelIsBoostEnabled);
            ViewExtensionsKt.setVisibleOrGone(eliteBtn, settingsViewModelIsTierTwoSubscriptionEnabled);
            ViewExtensionsKt.setVisibleOrGone(eliteText, settingsViewModelIsTierTwoSubscriptionEnabled);
            ViewExtensionsKt.setVisibleOrGone(premiumBtn, settingsViewModelIsTierOneSubscriptionEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.superLike, settingsViewModelIsLikesPlusEnabled);
            ViewExtensionsKt.setVisibleOrGone(tierThreeBtn, settingsViewModelShowTierThreeButton);
            ViewExtensionsKt.setVisibleOrGone(tierThreeText, settingsViewModelShowTierThreeButton);
        }
        if ((0x2aL & dirtyFlags) != 0L) {
            // Receives the view model itself and the unboxed divider flag, and also runs on a
            // divider-only change.
            AdvancedFiltersUpsellBinder.bindUpsell(advancedFiltersUpsell, settingsViewModel, safeUnboxshowAdvancedFiltersUpsellDivider);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewExtensionsKt.setImageTint(this.boostIcon, boostIconTint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(boostLayout, boostLayoutBackground);
            boostsTitle.setTextColor(boostsTitleTextColor);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            // Member info results: the boost icon drawable, the boost count with the active flag
            // for the title, super like icon visibility from the zero flag, and the super like
            // count for textView4.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boostIcon, boostIconDrawable);
            BadgeBinder.setBoostCount(boostsTitle, boostViewmodelMemberInfoBoost, boostViewmodelIsBoostActive);
            ViewExtensionsKt.setVisibleOrGone(superlikeIcon, boostViewmodelMemberInfoSuperLikeZero);
            BadgeBinder.setSuperLikeCount(this.textView4, boostViewmodelMemberInfoSuperLike);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            // Attached only on a full rebind; the callbacks are final and read mSettingsViewModel
            // when clicked, so they never need replacing.
            this.boostLayout.setOnClickListener(mCallback24);
            this.eliteBtn.setOnClickListener(mCallback22);
            this.premiumBtn.setOnClickListener(mCallback23);
            this.superLike.setOnClickListener(mCallback25);
            this.tierThreeBtn.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // Super like styling is applied only when user visibility changed or on a full rebind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.superLike, superLikeBackground);
            ViewExtensionsKt.setImageTint(superlikeIcon, superlikeIconTint);
            this.textView4.setTextColor(textView4TextColor);
        }
    }
}
