/*
 * Binds a rate card of buttons (tier three, elite, premium, boost and super like) to a settings
 * view model, a member info view model and two Boolean flags. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits and updates only the views that depend on them. Changes to the member info view model
 * arrive through the observation registered at local field 0, which onFieldChange turns into the
 * same bit its setter uses. Clicks go through ClickCallback objects into onClick, which sends a
 * SettingsAction to whatever settings view model is current.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import badges.BadgeBinder;
import androidx.appcompat.content.res.AppCompatResources;
import app.settings.upsell.AdvancedFiltersUpsellBinder;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.MemberInfo;
import com.aa.swipe.settings.ui.AdvancedFiltersUpsellView;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.BoostTimerViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class SettingsRatecardButtonsBindingSw300dpImpl extends SettingsTiersBinding implements ClickCallback.ClickListener {

    /**
     * No included layouts, so mapBindings only has to place plain views and the id-only views
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Held here rather than in the base binding; taken from slot 10 and given the super like count
     * and its text color.
     */
    @NonNull
    private final TextView superLikeCountText;
    /**
     * The five click callbacks are built once in the constructor with fixed source ids and
     * attached to their views only in an invalidate-all pass.
     */
    @Nullable
    private final View.OnClickListener mCallbackElite;
    @Nullable
    private final View.OnClickListener mCallbackPremium;
    @Nullable
    private final View.OnClickListener mCallbackBoost;
    @Nullable
    private final View.OnClickListener mCallbackTierThree;
    @Nullable
    private final View.OnClickListener mCallbackSuperLike;
    /**
     * Setters, onFieldChange and executeBindings change this only inside synchronized(this); the
     * bit meanings are listed above executeBindings.
     */
    private long mDirtyFlags;

    // Views without bindings, mapped to their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        // The constructor hands slot 11 to the base as the Barrier and slot 12 as the Guideline.
        viewsWithIds.put(2131363726, 11);
        viewsWithIds.put(2131362135, 12);
    }

    public SettingsRatecardButtonsBindingSw300dpImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array, which the private constructor
        // unpacks into the view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 is part of every mask executeBindings tests, so it replaces the other bits
            // instead of being ORed with them.
            this.mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the member info view model registered in setMemberInfoViewModel, is
        // observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeMemberInfoViewModel((BoostTimerViewModel)object, fieldId);
        }
    }

    private boolean onChangeMemberInfoViewModel(BoostTimerViewModel memberInfoViewModel, int fieldId) {
        // Only fieldId 0 marks bit 1 and returns true, which tells the base that a rebind is
        // needed; other ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setMemberInfoViewModel(BoostTimerViewModel memberInfoViewModel) {
        // updateRegistration moves the observation at local field 0 to the new view model, so its
        // later changes come through onFieldChange.
        this.updateRegistration(0, memberInfoViewModel);
        this.mMemberInfoViewModel = memberInfoViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setSettingsViewModel(SettingsViewModel settingsViewModel) {
        // The settings view model is not registered for observation, so only this setter (bit 2)
        // or invalidateAll makes executeBindings read it again.
        this.mSettingsViewModel = settingsViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setShowAdvancedFiltersUpsellDivider(Boolean showAdvancedFiltersUpsellDivider) {
        // Bit 8 only feeds the divider argument of bindUpsell.
        this.mShowAdvancedFiltersUpsellDivider = showAdvancedFiltersUpsellDivider;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setUserVisibility(Boolean userVisibility) {
        // Bit 16 drives both the super like look and the boost look; a null value counts as false
        // through safeUnbox.
        this.mUserVisibility = userVisibility;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(135);
        super.requestRebind();
    }

    // sourceId is the id each ClickCallback was created with in the constructor
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids: 1 tier three, 2 elite, 3 premium, 4 boost, 5 super like. The view model is read at
        // click time, so a later setSettingsViewModel takes effect without re-attaching listeners,
        // and a null view model makes the click do nothing.
        switch(sourceId) {
            case 1:
                SettingsViewModel settingsViewModel = this.mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.TierThreeCtaClicked.INSTANCE);
                }
                break;
            case 2:
                settingsViewModel = this.mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.EliteCtaClicked.INSTANCE);
                }
                break;
            case 3:
                settingsViewModel = this.mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.PremiumCtaClicked.INSTANCE);
                }
                break;
            case 4:
                settingsViewModel = this.mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.BoostCtaClicked.INSTANCE);
                }
                break;
            case 5:
                settingsViewModel = this.mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.dispatch(SettingsAction.SuperlikeCtaClicked.INSTANCE);
                }
            default:
        }
    }

    // Dirty bits: 0x1 member info view model, 0x2 settings view model, 0x8 upsell divider,
    // 0x10 user visibility, 0x20 everything
    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SettingsViewModel settingsViewModel = this.mSettingsViewModel;
        boolean displayAdvFilterUpsell = false;
        boolean displayTierTwoSub = false;
        boolean displayBoost = false;
        boolean displayTierThree = false;
        boolean displayLikesPlus = false;
        boolean displayTierOne = false;
        boolean dividerVisible = false;
        // 42 is 2, 8 and 32 together: the settings view model, the divider flag or invalidate-all.
        if ((dirtyFlags & 42L) != 0L) {
            // 34 is 2 and 32 together. With a null view model every display flag stays false, and
            // the block below then hides all eight views.
            if ((dirtyFlags & 34L) != 0L) {
                if (settingsViewModel != null) {
                    displayAdvFilterUpsell = settingsViewModel.getShowAdvancedFilterUpsell();
                    displayTierTwoSub = settingsViewModel.isTierTwoSubscriptionEnabled();
                    displayBoost = settingsViewModel.isBoostEnabled();
                    displayTierThree = settingsViewModel.getShowTierThreeButton();
                    displayLikesPlus = settingsViewModel.isLikesPlusEnabled();
                    displayTierOne = settingsViewModel.isTierOneSubscriptionEnabled();
                }
            }

            // safeUnbox turns a null divider flag into false.
            dividerVisible = ViewDataBinding.safeUnbox(this.mShowAdvancedFiltersUpsellDivider);
        }

        boolean userVisibility;
        Drawable superLikeIcon = null;
        int superLikeTextColor = 0;
        // 48 is 16 and 32 together. For example, a null user visibility unboxes to false and
        // selects the second drawable and the second color for super like.
        if ((dirtyFlags & 48L) != 0L) {
            userVisibility = ViewDataBinding.safeUnbox(this.mUserVisibility);
            if ((dirtyFlags & 48L) != 0L) {
                if (userVisibility) {
                    dirtyFlags |= 34816L;
                } else {
                    dirtyFlags |= 17408L;
                }
            }

            Context superLikeContext = this.superLike.getContext();
            if (userVisibility) {
                superLikeIcon = AppCompatResources.getDrawable(superLikeContext, 2131232011);
            } else {
                superLikeIcon = AppCompatResources.getDrawable(superLikeContext, 2131231996);
            }

            if (userVisibility) {
                superLikeTextColor = ViewDataBinding.getColorFromResource(this.superLikeCountText, 2131099791);
            } else {
                superLikeTextColor = ViewDataBinding.getColorFromResource(this.superLikeCountText, 2131101302);
            }
        }

        MemberInfo memberInfo = null;
        int superLikeCount = 0;
        int boostCount = 0;
        boolean boostsViewEnabled = false;
        boolean isDeboostEnabled = false;
        // 49 is 1, 16 and 32 together. A null member info view model leaves boostsViewEnabled
        // false.
        if ((dirtyFlags & 49L) != 0L) {
            if (this.mMemberInfoViewModel != null) {
                boolean businessLogic = this.mMemberInfoViewModel.isBoostActive();
                boostsViewEnabled = businessLogic;
            }

            if ((dirtyFlags & 49L) != 0L) {
                if (boostsViewEnabled) {
                    // Bit 256 marks "boost not active" for this pass only; the block at the next
                    // step uses it to decide whether to compute isDeboostEnabled.
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // 33 is 1 and 32 together: counts are re-read only for member info changes or
            // invalidate-all, and a null MemberInfo leaves both counts at 0.
            if ((dirtyFlags & 33L) != 0L) {
                if (this.mMemberInfoViewModel != null) {
                    memberInfo = this.mMemberInfoViewModel.getMemberInfo();
                }

                if (memberInfo != null) {
                    superLikeCount = memberInfo.getSuperLike();
                    boostCount = memberInfo.getBoost();
                }
            }
        }

        int boostsTitleColor = 0;
        // This runs only when boost is inactive. isDeboostEnabled becomes the negation of user
        // visibility, so a null visibility gives true.
        if ((dirtyFlags & 256L) != 0L) {
            isDeboostEnabled = ViewDataBinding.safeUnbox(this.mUserVisibility);
            boolean isEnabled;

            if ((dirtyFlags & 48L) != 0L) {
                if (isDeboostEnabled) {
                    dirtyFlags |= 34816L;
                } else {
                    dirtyFlags |= 17408L;
                }
            }

            isEnabled = !isDeboostEnabled;
            isDeboostEnabled = isEnabled;
        }

        Drawable boostIcon = null;
        if ((dirtyFlags & 49L) != 0L) {
            Boolean boostsBusinessLogicx = boostsViewEnabled;
            // True when boost is active or user visibility is false. For example, boost inactive
            // with visibility true gives false and the second drawable and color; boost inactive
            // with visibility false gives true.
            if (boostsViewEnabled || isDeboostEnabled) {
                boostsBusinessLogicx = true;
            }

            if ((dirtyFlags & 49L) != 0L) {
                dirtyFlags |= boostsBusinessLogicx ? 8320L : 4160L;
            }

            if (boostsBusinessLogicx) {
                // This is the same drawable resource super like uses as its background when user
                // visibility is false.
                boostIcon = AppCompatResources.getDrawable(boostLayout.getContext(), 2131231996);
            } else {
                boostIcon = AppCompatResources.getDrawable(boostLayout.getContext(), 2131231976);
            }

            if (boostsBusinessLogicx) {
                boostsTitleColor = ViewDataBinding.getColorFromResource(boostsTitle, 2131101302);
            } else {
                boostsTitleColor = ViewDataBinding.getColorFromResource(boostsTitle, 2131099783);
            }
        }

        if ((dirtyFlags & 34L) != 0L) {
            // The elite button and text share the tier-two flag, and the tier three button and
            // text share the tier three flag.
            ViewExtensionsKt.setVisibleOrGone(advancedFiltersUpsell, displayAdvFilterUpsell);
            ViewExtensionsKt.setVisibleOrGone(boostLayout, displayBoost);
            ViewExtensionsKt.setVisibleOrGone(eliteBtn, displayTierTwoSub);
            ViewExtensionsKt.setVisibleOrGone(eliteText, displayTierTwoSub);
            ViewExtensionsKt.setVisibleOrGone(premiumBtn, displayTierOne);
            ViewExtensionsKt.setVisibleOrGone(superLike, displayLikesPlus);
            ViewExtensionsKt.setVisibleOrGone(tierThreeBtn, displayTierThree);
            ViewExtensionsKt.setVisibleOrGone(tierThreeText, displayTierThree);
        }

        if ((dirtyFlags & 42L) != 0L) {
            // bindUpsell receives the settings view model even when it is null, together with the
            // unboxed divider flag.
            AdvancedFiltersUpsellBinder.bindUpsell(this.advancedFiltersUpsell, settingsViewModel, dividerVisible);
        }

        if ((dirtyFlags & 32L) != 0L) {
            // This runs only in an invalidate-all pass, so the constructor's invalidateAll
            // attaches the listeners once and the setters never re-attach them.
            this.boostLayout.setOnClickListener(this.mCallbackBoost);
            this.eliteBtn.setOnClickListener(this.mCallbackElite);
            this.premiumBtn.setOnClickListener(this.mCallbackPremium);
            this.superLike.setOnClickListener(this.mCallbackSuperLike);
            this.tierThreeBtn.setOnClickListener(this.mCallbackTierThree);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // The boost background and title color are applied together, since both come from the
            // same combined flag.
            ViewBindingAdapter.setBackground(boostLayout, boostIcon);
            this.boostsTitle.setTextColor(boostsTitleColor);
        }

        if ((dirtyFlags & 33L) != 0L) {
            // setBoostCount also receives whether a boost is active, alongside the count.
            BadgeBinder.setBoostCount(this.boostsTitle, boostCount, boostsViewEnabled);
            BadgeBinder.setSuperLikeCount(superLikeCountText, superLikeCount);
        }

        if ((dirtyFlags & 48L) != 0L) {
            this.superLikeCountText.setTextColor(superLikeTextColor);
            ViewBindingAdapter.setBackground(this.superLike, superLikeIcon);
        }

    }

    private SettingsRatecardButtonsBindingSw300dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the member info view model
        // at local field 0.
        super(bindingComponent, root, 1, (AdvancedFiltersUpsellView) bindings[1], null, (ConstraintLayout) bindings[7], (TextView) bindings[8], (Guideline) bindings[12], (Button) bindings[4], (LinearLayout) bindings[5], (Button) bindings[6], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], null, null, (Barrier) bindings[11], (Button) bindings[2], (LinearLayout) bindings[3]);
        // This value is replaced by 32 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Tags are cleared after mapBindings has used them to find the views.
        this.advancedFiltersUpsell.setTag((Object) null);
        this.boostLayout.setTag((Object) null);
        this.boostsTitle.setTag((Object) null);
        this.eliteBtn.setTag((Object) null);
        this.eliteText.setTag((Object) null);
        this.superLikeCountText = (TextView) bindings[10];
        this.superLikeCountText.setTag((Object) null);
        this.premiumBtn.setTag((Object) null);
        this.settingsRateCardContainer.setTag((Object) null);
        this.superLike.setTag((Object) null);
        this.tierThreeBtn.setTag((Object) null);
        this.tierThreeText.setTag((Object) null);
        this.setRootTag(root);
        // These source ids must match the cases in onClick.
        this.mCallbackElite = new ClickCallback(this, 2);
        this.mCallbackPremium = new ClickCallback(this, 3);
        this.mCallbackBoost = new ClickCallback(this, 4);
        this.mCallbackTierThree = new ClickCallback(this, 1);
        this.mCallbackSuperLike = new ClickCallback(this, 5);
        // Schedules the first full binding pass.
        this.invalidateAll();
    }
}
