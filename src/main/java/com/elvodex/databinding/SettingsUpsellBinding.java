/*
 * Binds a settings screen of subscription tier, boost and super-like buttons to two view models
 * and two flags, and redraws only the parts whose inputs changed. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, derives visibilities, colors, drawables and counts, and pushes them to the views. Only the
 * member info model is observed, so changes to that whole object also mark it dirty through
 * onFieldChange. Clicks on the five buttons come back through onClick with an id from 1 to 5 and
 * become settings actions.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import badges.BadgeBinder;
import androidx.appcompat.content.res.AppCompatResources;
import app.settings.upsell.AdvancedFiltersUpsellBinder;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.MemberInfo;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.BoostTimerViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class SettingsUpsellBinding extends SettingsTiersBinding implements ClickCallback.ClickListener {
    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have no binding expressions; the static block
     * below fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending changes as bits: 0x1 member info model, 0x2 settings model, 0x8 divider flag, 0x10
     * user visibility, 0x20 full refresh. Starting at -1 marks everything pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    /**
     * Super-like count text from slot 11; it gets the count, the text color and the drawable tint.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Listeners are built once in the constructor; each carries the id onClick switches on: 280
     * carries 1, 281 carries 2, 282 carries 3, 283 carries 4 and 284 carries 5.
     */
    private final View.OnClickListener mCallback281;
    private final View.OnClickListener mCallback282;
    private final View.OnClickListener mCallback283;
    private final View.OnClickListener mCallback284;
    private final View.OnClickListener mCallback280;

    // Views without bindings: the barrier (index 12) and the guideline (index 13)
    static {
        sViewsWithIds.put(2131363726, 12);
        sViewsWithIds.put(2131362135, 13);
    }

    /**
     * Resolves the 14 view slots of the inflated root, then passes the array to the private
     * constructor.
     */
    public SettingsUpsellBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsUpsellBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One local field is observed: slot 0, the member info model. Slots 0 to 10 and 12 to 13
        // fill the parent's view fields. Two parent views do not exist in this layout and are
        // passed as null, and slot 11 stays in this class.
        super(_bindingComponent, _root, 1
            , (com.aa.swipe.settings.ui.AdvancedFiltersUpsellView) _bindings[1]
            , (android.widget.ImageView) _bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7]
            , (android.widget.TextView) _bindings[9]
            , (androidx.constraintlayout.widget.Guideline) _bindings[13]
            , (android.widget.Button) _bindings[4]
            , (android.widget.LinearLayout) _bindings[5]
            , (android.widget.Button) _bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[10]
            , null
            , null
            , (androidx.constraintlayout.widget.Barrier) _bindings[12]
            , (android.widget.Button) _bindings[2]
            , (android.widget.LinearLayout) _bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.advancedFiltersUpsell.setTag(null);
        this.boostIcon.setTag(null);
        this.boostLayout.setTag(null);
        this.boostsTitle.setTag(null);
        this.eliteBtn.setTag(null);
        this.eliteText.setTag(null);
        this.mboundView11 = (android.widget.TextView) _bindings[11];
        this.mboundView11.setTag(null);
        this.premiumBtn.setTag(null);
        this.settingsRateCardContainer.setTag(null);
        this.superLike.setTag(null);
        this.tierThreeBtn.setTag(null);
        this.tierThreeText.setTag(null);
        // Tags the root so the binding can later be found from its view.
        setRootTag(_root);
        mCallback281 = new ClickCallback(this, 2);
        mCallback282 = new ClickCallback(this, 3);
        mCallback283 = new ClickCallback(this, 4);
        mCallback284 = new ClickCallback(this, 5);
        mCallback280 = new ClickCallback(this, 1);
        // Schedules the first full bind; the click listeners are attached only on that pass.
        invalidateAll();
    }
    /**
     * Only a whole-object change sets bit 0x1 and returns true to request a rebind; notices about
     * single properties return false and leave the views as they are.
     */
    private boolean onMemberInfoChanged(BoostTimerViewModel ViewModel, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMemberInfoChanged((BoostTimerViewModel) object, fieldId);
        }
        return false;
    }



    @Override
    public void setMemberInfoViewModel(@Nullable BoostTimerViewModel MemberInfoViewModel) {
        // Moves observation of slot 0 to the new model, or to nothing for null, so that its
        // changes reach onFieldChange.
        updateRegistration(0, MemberInfoViewModel);
        this.mMemberInfoViewModel = MemberInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel) {
        // This model is not observed, so changes inside it are redrawn only when it is set again
        // or the binding is invalidated.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * A null value counts as false when executeBindings unboxes it.
     */
    @Override
    public void setShowAdvancedFiltersUpsellDivider(@Nullable Boolean ShowAdvancedFiltersUpsellDivider) {
        this.mShowAdvancedFiltersUpsellDivider = ShowAdvancedFiltersUpsellDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * A null value counts as false, which is the hidden state, when executeBindings unboxes it.
     */
    @Override
    public void setUserVisibility(@Nullable Boolean UserVisibility) {
        this.mUserVisibility = UserVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once; without a settings model every click is dropped.
        final SettingsViewModel mSettingsViewModel = this.mSettingsViewModel;
        if (!(mSettingsViewModel != null)) {
            return;
        }
        // Ids map to buttons: 1 tier three, 2 elite, 3 premium, 4 boost layout, 5 super-like.
        switch (sourceId) {
            case 1: {
                mSettingsViewModel.dispatch(SettingsAction.TierThreeCtaClicked.INSTANCE);
                break;
            }
            case 2: {
                mSettingsViewModel.dispatch(SettingsAction.EliteCtaClicked.INSTANCE);
                break;
            }
            case 3: {
                mSettingsViewModel.dispatch(SettingsAction.PremiumCtaClicked.INSTANCE);
                break;
            }
            case 4: {
                mSettingsViewModel.dispatch(SettingsAction.BoostCtaClicked.INSTANCE);
                break;
            }
            case 5: {
                mSettingsViewModel.dispatch(SettingsAction.SuperlikeCtaClicked.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setter that runs during this pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals means every section below works from one snapshot of the
        // inputs.
        SettingsViewModel settingsViewModel = mSettingsViewModel;
        Boolean showAdvancedFiltersUpsellDivider = mShowAdvancedFiltersUpsellDivider;
        Boolean userVisibility = mUserVisibility;
        BoostTimerViewModel memberInfoViewModel = mMemberInfoViewModel;
        // These defaults of false hide the matching views whenever no settings model is set.
        boolean showAdvancedFilterUpsell = false;
        boolean tierTwoSubscriptionEnabled = false;
        boolean showDivider = false;
        boolean boostEnabled = false;
        boolean showTierThreeButton = false;
        boolean likesPlusEnabled = false;
        boolean tierOneSubscriptionEnabled = false;
        // Settings values are read only for bit 0x2 or a full refresh. The divider flag is also
        // unboxed for bit 0x8, because bindUpsell needs both values.
        if ((dirtyFlags & 0x2aL) != 0) {
            if ((dirtyFlags & 0x22L) != 0 && settingsViewModel != null) {
                showAdvancedFilterUpsell = settingsViewModel.getShowAdvancedFilterUpsell();
                tierTwoSubscriptionEnabled = settingsViewModel.isTierTwoSubscriptionEnabled();
                boostEnabled = settingsViewModel.isBoostEnabled();
                showTierThreeButton = settingsViewModel.getShowTierThreeButton();
                likesPlusEnabled = settingsViewModel.isLikesPlusEnabled();
                tierOneSubscriptionEnabled = settingsViewModel.isTierOneSubscriptionEnabled();
            }
            showDivider = ViewDataBinding.safeUnbox(showAdvancedFiltersUpsellDivider);
        }

        int boostIconTint = 0;
        int superLikeCountTint = 0;
        Drawable superLikeBackground = null;
        int superLikeCountTextColor = 0;
        // User visibility picks the boost icon tint, the tint and text color of the super-like
        // count, and the super-like background.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean userVisible = ViewDataBinding.safeUnbox(userVisibility);
            if ((dirtyFlags & 0x30L) != 0) {
                if (userVisible) {
                    dirtyFlags |= 0x8a800L;
                } else {
                    dirtyFlags |= 0x45400L;
                }
            }
            boostIconTint = userVisible ? ViewDataBinding.getColorFromResource(boostIcon, 2131099783)
                    : ViewDataBinding.getColorFromResource(boostIcon, 2131099722);
            superLikeCountTint = userVisible ? ViewDataBinding.getColorFromResource(mboundView11, 2131099791)
                    : ViewDataBinding.getColorFromResource(mboundView11, 2131099722);
            superLikeBackground = AppCompatResources.getDrawable(superLike.getContext(),
                    userVisible ? 2131232011 : 2131231996);
            if (userVisible) {
                superLikeCountTextColor = ViewDataBinding.getColorFromResource(mboundView11, 2131099791);
            } else {
                superLikeCountTextColor = ViewDataBinding.getColorFromResource(mboundView11, 2131101302);
            }
        }

        boolean boostActive = false;
        Drawable boostIconDrawable = null;
        int boostCount = 0;
        int superLikeCount = 0;
        // Boost state comes from the member info model and also feeds the boost layout styling,
        // which depends on visibility as well; that is why the wider mask 0x31 is used.
        if ((dirtyFlags & 0x31L) != 0) {
            if (memberInfoViewModel != null) {
                boostActive = memberInfoViewModel.isBoostActive();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // Bit 0x100 means that no boost is active, and it gates the visibility check in
                // the next section.
                if (boostActive) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= boostActive ? 0x200000L : 0x100000L;
            }
            // The icon and the counts need the member info model; with no model or no member info,
            // both counts stay 0.
            if ((dirtyFlags & 0x21L) != 0) {
                boostIconDrawable = AppCompatResources.getDrawable(boostIcon.getContext(),
                        boostActive ? 2131231331 : 2131231332);
                MemberInfo memberInfo = null;
                if (memberInfoViewModel != null) {
                    memberInfo = memberInfoViewModel.getMemberInfo();
                }
                if (memberInfo != null) {
                    superLikeCount = memberInfo.getSuperLike();
                    boostCount = memberInfo.getBoost();
                }
            }
        }

        // The user-hidden state is only needed when no boost is active (flag 0x100)
        boolean boostActiveOrUserHidden = true;
        boolean userHidden = false;
        // Example: with boost inactive and visibility false, userHidden becomes true; with
        // visibility true it stays false.
        if ((dirtyFlags & 0x100L) != 0) {
            boolean userVisible = ViewDataBinding.safeUnbox(userVisibility);
            if ((dirtyFlags & 0x30L) != 0) {
                if (userVisible) {
                    dirtyFlags |= 0x8a800L;
                } else {
                    dirtyFlags |= 0x45400L;
                }
            }
            userHidden = !userVisible;
        }

        int boostsTitleTextColor = 0;
        Drawable boostLayoutBackground = null;
        // Only an inactive boost with the user visible makes the flag false, which picks the
        // second background and title color; every other case keeps the first pair.
        if ((dirtyFlags & 0x31L) != 0) {
            if (!boostActive) {
                boostActiveOrUserHidden = userHidden;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                dirtyFlags |= boostActiveOrUserHidden ? 0x20080L : 0x10040L;
            }
            if (boostActiveOrUserHidden) {
                boostLayoutBackground = AppCompatResources.getDrawable(boostLayout.getContext(), 2131231996);
            } else {
                boostLayoutBackground = AppCompatResources.getDrawable(boostLayout.getContext(), 2131231976);
            }
            boostsTitleTextColor = ViewDataBinding.getColorFromResource(boostsTitle,
                    boostActiveOrUserHidden ? 2131101302 : 2131099783);
        }

        // Each view is shown when its flag is true and gone otherwise, so a missing settings model
        // hides them all.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.advancedFiltersUpsell, showAdvancedFilterUpsell);
            ViewExtensionsKt.setVisibleOrGone(this.boostLayout, boostEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.eliteBtn, tierTwoSubscriptionEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.eliteText, tierTwoSubscriptionEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.premiumBtn, tierOneSubscriptionEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.superLike, likesPlusEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.tierThreeBtn, showTierThreeButton);
            ViewExtensionsKt.setVisibleOrGone(this.tierThreeText, showTierThreeButton);
        }
        // Receives the settings model itself, which may be null, together with the unboxed divider
        // flag.
        if ((dirtyFlags & 0x2aL) != 0) {
            AdvancedFiltersUpsellBinder.bindUpsell(this.advancedFiltersUpsell, settingsViewModel, showDivider);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewExtensionsKt.setImageTint(this.boostIcon, boostIconTint);
            this.mboundView11.setTextColor(superLikeCountTextColor);
            ViewExtensionsKt.setCompoundDrawablesTint(this.mboundView11, superLikeCountTint);
            ViewBindingAdapter.setBackground(this.superLike, superLikeBackground);
        }
        // The counts go to the boost title and to the super-like text, and the boost title also
        // receives boostActive.
        if ((dirtyFlags & 0x21L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.boostIcon, boostIconDrawable);
            BadgeBinder.setBoostCount(this.boostsTitle, boostCount, boostActive);
            BadgeBinder.setSuperLikeCount(this.mboundView11, superLikeCount);
        }
        // Listeners are set only on a full refresh, which happens once from the constructor unless
        // invalidateAll is called again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.boostLayout.setOnClickListener(mCallback283);

            this.eliteBtn.setOnClickListener(mCallback281);

            this.premiumBtn.setOnClickListener(mCallback282);

            this.superLike.setOnClickListener(mCallback284);

            this.tierThreeBtn.setOnClickListener(mCallback280);
        }
        // Applies the background and title color chosen from the boost and visibility state.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.boostLayout, boostLayoutBackground);

            this.boostsTitle.setTextColor(boostsTitleTextColor);
        }
    }

}
