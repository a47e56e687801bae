/*
 * Connects the main navigation layout to four view models. Selfie verification state fills a
 * banner's text, icon and visibility, and the nav menu config decides whether the top bar is
 * anchored at the top, which controls the divider and background colour. TikTok tooltip state
 * drives one container's visibility, and the streaks model is passed to two included toast
 * bindings. Setters and StateFlow callbacks OR bits into mDirtyFlags, and executeBindings
 * snapshots those bits to decide which flows to re-read and which views to update. Included
 * bindings share this binding's invalidation, lifecycle owner and execution pass.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.aa.swipe.R;
import kotlinx.coroutines.flow.StateFlow;

import com.aa.swipe.distance.interrupter.view.DistanceToastView;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.nav.config.NavConfigItem;
import com.aa.swipe.nav.config.NavMenuConfig;
import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState;
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;
import com.aa.swipe.streaks.toasts.model.StreaksToastsAction;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipAction;
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipState;
import com.aa.swipe.tiktok.tooltip.viewmodel.TikTokTooltipViewModel;
import com.aa.swipe.ui.GenericTooltip;
import com.aa.swipe.ui.gradient.GradientFrameLayout;
import com.aa.swipe.user.BoostTimerViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class NavBannerBinding extends MainNavBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * Twenty-four slots, with include information recorded for the views under slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Click source 1, attached to the rewards toast root; onClick turns it into a streaks reward
     * action.
     */
    private final View.OnClickListener mCallback144;
    /**
     * Click source 2, attached to mboundView2; onClick turns it into a tooltip click action.
     */
    private final View.OnClickListener mCallback145;
    /**
     * Bits: 1 streaks toast, 2 tooltip flow, 4 rewards toast, 8 selfie flow, 16 nav config flow,
     * 32 member info, 64 selfie model set, 128 nav model set, 512 tooltip model set, 1024 streaks
     * model set, 2048 full rebind.
     */
    private long mDirtyFlags;

    static {
        // the streaks toast layouts are included at binding indexes 8 and 9
        sIncludes.setIncludes(0, new String[]{"view_streaks_toast", "view_streaks_rewards_toast"}, new int[]{8, 9},
                new int[]{R.layout.view_streaks_toast, R.layout.view_streaks_rewards_toast});
        // Slots 10 to 23 are views found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362029, 10);
        sViewsWithIds.put(2131362206, 11);
        sViewsWithIds.put(2131363955, 12);
        sViewsWithIds.put(2131362070, 13);
        sViewsWithIds.put(2131363769, 14);
        sViewsWithIds.put(2131362929, 15);
        sViewsWithIds.put(2131363770, 16);
        sViewsWithIds.put(2131363736, 17);
        sViewsWithIds.put(2131363733, 18);
        sViewsWithIds.put(2131363731, 19);
        sViewsWithIds.put(2131362338, 20);
        sViewsWithIds.put(2131363346, 21);
        sViewsWithIds.put(2131362562, 22);
        sViewsWithIds.put(2131363763, 23);
    }

    public NavBannerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each view model field is read once into a local, so the whole pass works with the same
        // references even if a setter runs meanwhile.
        SelfieVerificationStatusViewModel selfieVerificationViewModel = this.mSelfieVerificationViewModel;
        NavViewModel navViewModel = this.mNavViewModel;
        TikTokTooltipViewModel tiktokTooltipViewModel = this.mTiktokTooltipViewModel;
        StreaksToastsViewModel streaksViewModel = this.mStreaksViewModel;
        // Fallbacks used when a model, flow or state is null; 0 equals View.VISIBLE.
        int bannerVisibility = 0;
        String description = null;
        String title = null;
        Drawable bannerIcon = null;
        // 2120 is 2048 | 64 | 8, so this runs on a full rebind, a new selfie model or a new selfie
        // state emission.
        if ((dirtyFlags & 2120) != 0) {
            StateFlow selfieStateFlow = selfieVerificationViewModel != null ? selfieVerificationViewModel.getState() : null;
            // Registers the flow under local field id 3, replacing any earlier flow there, so
            // later emissions reach onSelfieStatusChanged through onFieldChange case 3.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, selfieStateFlow);
            SelfieVerificationStatusState selfieState = selfieStateFlow != null ? (SelfieVerificationStatusState) selfieStateFlow.getValue() : null;
            if (selfieState != null) {
                bannerVisibility = selfieState.getBannerVisibility();
                description = selfieState.getDescription();
                title = selfieState.getTitle();
                bannerIcon = selfieState.getBannerIcon();
            }
        }
        // 2192 is 2048 | 128 | 16: a full rebind, a new nav model or a nav config emission.
        long navFlags = dirtyFlags & 2192;
        boolean isTop;
        int modifyColorRes;
        if (navFlags != 0) {
            StateFlow<NavMenuConfig> navConfigFlow = navViewModel != null ? navViewModel.getCurrentConfig() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, navConfigFlow);
            NavMenuConfig navConfig = navConfigFlow != null ? navConfigFlow.getValue() : null;
            // Only a non-null config whose parent anchor is TOP gives true; a null model, flow or
            // config all give false.
            isTop = (navConfig != null ? navConfig.getParentAnchor() : null) == NavConfigItem.TOP;
            if (navFlags != 0) {
                if (isTop) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            // Picks one of two colour resources, resolved against topNavBar's context.
            if (isTop) {
                modifyColorRes = getColorFromResource(this.topNavBar, 2131101310);
            } else {
                modifyColorRes = getColorFromResource(this.topNavBar, 2131099938);
            }
        } else {
            // These defaults never reach the views, because the update further down is guarded by
            // the same 2192 mask.
            isTop = false;
            modifyColorRes = 0;
        }
        // 2562 is 2048 | 512 | 2: a full rebind, a new tooltip model or a tooltip state emission.
        long tooltipFlags = dirtyFlags & 2562;
        int toolTipVisibility = 0;
        if (tooltipFlags != 0) {
            StateFlow tooltipStateFlow = tiktokTooltipViewModel != null ? tiktokTooltipViewModel.getState() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, tooltipStateFlow);
            TikTokTooltipState tooltipState = tooltipStateFlow != null ? (TikTokTooltipState) tooltipStateFlow.getValue() : null;
            if (tooltipState != null) {
                toolTipVisibility = tooltipState.getToolTipVisibility();
            }
        }
        // 3072 is 2048 | 1024. Toast change bits 1 and 4 are not in the mask; they only schedule a
        // pass, and the included bindings execute themselves at the end.
        long streaksFlags = dirtyFlags & 3072;
        if (tooltipFlags != 0) {
            this.mboundView2.setVisibility(toolTipVisibility);
        }
        // The callbacks are final and never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 2048) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView2, this.mCallback145);
            ViewExtensionsKt.setDebouncedClickListener(this.streaksRewardsToast.getRoot(), this.mCallback144);
        }
        if ((dirtyFlags & 2192) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.navDivider, isTop);
            // The resolved colour int is wrapped in a drawable to serve as the bar's background.
            ViewBindingAdapter.setBackground(this.topNavBar, Converters.convertColorToDrawable(modifyColorRes));
        }
        if ((dirtyFlags & 2120) != 0) {
            TextViewBindingAdapter.setText(this.selfieBannerDescription, description);
            ImageViewBindingAdapter.setImageDrawable(this.selfieBannerIcon, bannerIcon);
            TextViewBindingAdapter.setText(this.selfieBannerTitle, title);
            this.selfieVerificationBanner.setVisibility(bannerVisibility);
        }
        if (streaksFlags != 0) {
            // Both toasts receive the same streaks model, so they read one shared state source.
            this.streaksRewardsToast.setStreaksViewModel(streaksViewModel);
            this.streaksToast.setStreaksViewModel(streaksViewModel);
        }
        // Runs unconditionally so the included bindings flush their own pending changes in this
        // same pass.
        executeBindingsOn(this.streaksToast);
        executeBindingsOn(this.streaksRewardsToast);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each included binding, because a change
        // inside a toast leaves mDirtyFlags untouched.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.streaksToast.hasPendingBindings()) {
            return true;
        }
        if (this.streaksRewardsToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2048 rather than ORing, which replaces the -1 from the constructor; the
            // included bindings are invalidated as well so the first pass fully redraws them.
            this.mDirtyFlags = 2048;
        }
        this.streaksToast.invalidateAll();
        this.streaksRewardsToast.invalidateAll();
        requestRebind();
    }

    private boolean onMemberInfoChanged(BoostTimerViewModel boostTimerViewModel, int fieldId) {
        // Field id 0 means the whole object changed; notifications for single properties are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1, 3 and 4 match the ids passed to updateStateFlowRegistration above; the
        // constructor declares six local fields, 0 to 5.
        switch (localFieldId) {
            case 0:
                return onStreaksToastChanged((StreaksToastBinding) object, fieldId);
            case 1:
                return onTikTokTooltipChanged((StateFlow) object, fieldId);
            case 2:
                return onStreaksRewardsToastChanged((RewardsToastBinding) object, fieldId);
            case 3:
                return onSelfieStatusChanged((StateFlow) object, fieldId);
            case 4:
                return onNavConfigChanged((StateFlow) object, fieldId);
            case 5:
                return onMemberInfoChanged((BoostTimerViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to the included bindings keeps their observation on the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.streaksToast.setLifecycleOwner(lifecycleOwner);
        this.streaksRewardsToast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMemberInfoViewModel(BoostTimerViewModel BoostTimerViewModel) {
        this.mMemberInfoViewModel = BoostTimerViewModel;
    }

    @Override
    public void setNavViewModel(NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized (this) {
            // Bit 128 is in the 2192 mask, so the next pass re-reads the nav config flow and
            // re-registers it under id 4.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setSelfieVerificationViewModel(SelfieVerificationStatusViewModel selfieVerificationStatusViewModel) {
        this.mSelfieVerificationViewModel = selfieVerificationStatusViewModel;
        synchronized (this) {
            // Bit 64 is in the 2120 mask, which makes the next pass refresh the selfie banner from
            // the new model.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setStreaksViewModel(StreaksToastsViewModel StreaksToastsViewModel) {
        this.mStreaksViewModel = StreaksToastsViewModel;
        synchronized (this) {
            // Bit 1024 is in the 3072 mask, so the next pass hands the new model to both toasts.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setTiktokTooltipViewModel(TikTokTooltipViewModel TikTokTooltipViewModel) {
        this.mTiktokTooltipViewModel = TikTokTooltipViewModel;
        synchronized (this) {
            // Bit 512 is in the 2562 mask, so the next pass re-reads the tooltip state and
            // container visibility.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 comes from mCallback144 and source 2 from mCallback145; any other id does
        // nothing, and a null model makes the click a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                TikTokTooltipViewModel tiktokTooltipViewModel = this.mTiktokTooltipViewModel;
                if (tiktokTooltipViewModel != null) {
                    tiktokTooltipViewModel.dispatch(TikTokTooltipAction.TooltipClicked.INSTANCE);
                }
            }
        } else {
            StreaksToastsViewModel streaksViewModel = this.mStreaksViewModel;
            if (streaksViewModel != null) {
                streaksViewModel.dispatch(StreaksToastsAction.ShowReward.INSTANCE);
            }
        }
    }

    /**
     * Returning true makes the base class schedule a rebind; bit 16 routes that pass through the
     * nav config branch.
     */
    public final boolean onNavConfigChanged(StateFlow<NavMenuConfig> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 16 belongs to the nav config flow; this sets bit 8, which selects the selfie banner
     * branch.
     */
    public final boolean onSelfieStatusChanged(StateFlow<SelfieVerificationStatusState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 4 marks the rewards toast binding as changed; it is not part of any executeBindings
     * mask.
     */
    public final boolean onStreaksRewardsToastChanged(RewardsToastBinding rewardsToast, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 1 marks the streaks toast binding as changed, which schedules a pass that re-executes
     * the included bindings.
     */
    public final boolean onStreaksToastChanged(StreaksToastBinding toast, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is in the 2562 mask, so a tooltip emission refreshes the container's visibility.
     */
    public final boolean onTikTokTooltipChanged(StateFlow<TikTokTooltipState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private NavBannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 is the number of local observable fields; slots 8 and 9 hold the included toast
        // bindings instead of plain views.
        super(bindingComponent, view, 6, (LinearLayout) bindings[10], (ImageView) bindings[13], (FrameLayout) bindings[11],
                (ConstraintLayout) bindings[0], (DistanceToastView) bindings[20], (Guideline) bindings[22],
                (FrameLayout) bindings[15], (View) bindings[3], (RtnToastView) bindings[21], (TextView) bindings[7],
                (ImageView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[4],
                (RewardsToastBinding) bindings[9], (StreaksToastBinding) bindings[8], (ImageView) bindings[19],
                (GradientFrameLayout) bindings[18], (AppCompatImageView) bindings[17], (GenericTooltip) bindings[23],
                (LinearLayout) bindings[14], (LinearLayout) bindings[16], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[12]);
        // Every bit is set here, but invalidateAll at the end replaces this value with 2048.
        this.mDirtyFlags = -1;
        this.content.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.navDivider.setTag(null);
        this.selfieBannerDescription.setTag(null);
        this.selfieBannerIcon.setTag(null);
        this.selfieBannerTitle.setTag(null);
        this.selfieVerificationBanner.setTag(null);
        // Links each toast binding to this parent, so its rebind requests are handled by this
        // binding.
        setContainedBinding(this.streaksRewardsToast);
        setContainedBinding(this.streaksToast);
        this.topNavBar.setTag(null);
        setRootTag(view);
        // Both callbacks exist before invalidateAll, so the first pass attaches non-null
        // listeners.
        this.mCallback144 = new ClickCallback(this, 1);
        this.mCallback145 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
