/*
 * Binds a boost card to a SwiperViewModel. Setting the view model, or a change in the SwiperState
 * it exposes as a StateFlow, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads the latest state, picks which of boost, boostActive and navSwipe to show, feeds the timer
 * and sets contextualBoost's visibility. Bit 0x1 means the state changed, 0x2 a new view model and
 * 0x4 full invalidation; higher bits only record branch choices within one pass. Taps on
 * contextualBoost reach onClick, which dispatches BoostTapped to the current view model.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.boost.ui.timer.BoostTimerViewKt;
import com.aa.swipe.boost.ui.timer.BoostTimerView;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.model.SwiperState;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class BoostCardBinding extends SwiperBoostBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * No included layouts and no ID-only views are registered, so all four slots are filled from
     * tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback237;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 so the first
     * pass is a full bind.
     */
    private long mDirtyFlags = -1L;
    public BoostCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BoostCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (BoostTimerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.boost.setTag(null);
        this.boostActive.setTag(null);
        this.contextualBoost.setTag(null);
        this.navSwipe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback237 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field: the StateFlow registered in executeBindings. Any
        // other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<SwiperState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewmodel(SwiperViewModel viewmodel) {
        // The model is stored before the flag is set so the scheduled pass sees it. That pass then
        // moves the state flow registration from the old model to this one.
        this.mViewmodel = viewmodel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public final boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<SwiperState> ViewModelState, int fieldId) {
        // field id 0 stands for a change of the whole observed state
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone suffices because the view updates test
                // against 0x7 and only the click listener needs 0x4 itself.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MviViewModel viewModel = mViewmodel;
        long stateFlags = dirtyFlags & 0x7L;
        SwiperState viewModelState = null;
        long remainingBoostTime;
        boolean boostActive;
        int boostVisibility;
        boolean powerBoostEnabled;
        Drawable navSwipeDrawable;
        boolean powerBoostDisabled;
        long boostDuration;
        if (stateFlags != 0) {
            kotlinx.coroutines.flow.StateFlow viewModelStateFlow;
            if (viewModel != null) {
                viewModelStateFlow = viewModel.getState();
            } else {
                viewModelStateFlow = null;
            }
            // Re-registers on every pass so a swapped or null view model is followed; with null
            // the old observation is dropped.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateFlow);
            if (viewModelStateFlow != null) {
                viewModelState = (SwiperState) viewModelStateFlow.getValue();
            }
            if (viewModelState != null) {
                remainingBoostTime = viewModelState.getRemainingBoostTime();
                boostActive = viewModelState.getBoostActive();
                boostVisibility = viewModelState.getBoostVisibility();
                boostDuration = viewModelState.getBoostDuration();
                powerBoostEnabled = viewModelState.isPowerBoostEnabled();
            } else {
                // With no model or no state, everything reads as off with visibility 0. The result
                // is that navSwipe is shown with the inactive drawable.
                remainingBoostTime = 0L;
                boostDuration = 0L;
                boostActive = false;
                powerBoostEnabled = false;
                boostVisibility = 0;
            }
            // remember which branch each condition took
            if (stateFlags != 0) {
                dirtyFlags |= boostActive ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= powerBoostEnabled ? 0x110L : 0x88L;
            }
            navSwipeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(navSwipe.getContext(), boostActive ? 2131231330 : 2131231329);
            powerBoostDisabled = !powerBoostEnabled;
            if ((dirtyFlags & 0x7L) != 0) {
                if (powerBoostDisabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            remainingBoostTime = 0L;
            boostDuration = 0L;
            navSwipeDrawable = null;
            boostActive = false;
            powerBoostEnabled = false;
            powerBoostDisabled = false;
            boostVisibility = 0;
        }
        long activeFlags = dirtyFlags & 0x7L;
        boolean powerBoostActive;
        if (activeFlags != 0) {
            if (powerBoostEnabled) {
                powerBoostActive = boostActive;
            } else {
                powerBoostActive = false;
            }
            if (activeFlags != 0) {
                dirtyFlags |= powerBoostActive ? 0x4000L : 0x2000L;
            }
        } else {
            powerBoostActive = false;
        }
        boolean visibleByDefault = true;
        boolean powerBoostInactive;
        // 0x10 is set above only when power boost is enabled, so this yields
        // enabled-and-not-active; the block below forces it to false when disabled.
        if ((dirtyFlags & 0x10L) != 0) {
            powerBoostInactive = !boostActive;
        } else {
            powerBoostInactive = false;
        }
        boolean boostVisible;
        // 0x400 marks power boost disabled, so boostVisible here means disabled and visibility 0;
        // it feeds showNavSwipe.
        if ((dirtyFlags & 0x400L) != 0 && boostVisibility == 0) {
            boostVisible = true;
        } else {
            boostVisible = false;
        }
        long inactiveFlags = dirtyFlags & 0x7L;
        boolean showNavSwipe;
        if (inactiveFlags != 0) {
            if (!powerBoostEnabled) {
                powerBoostInactive = false;
            }
            showNavSwipe = powerBoostDisabled ? boostVisible : false;
            if (inactiveFlags != 0) {
                dirtyFlags |= powerBoostInactive ? 0x1000L : 0x800L;
            }
        } else {
            powerBoostInactive = false;
            showNavSwipe = false;
        }
        // When power boost is enabled (0x4000 active or 0x1000 idle recorded), boostVisible
        // becomes just boostVisibility == 0.
        if ((dirtyFlags & 0x5000L) != 0) {
            boostVisible = boostVisibility != 0 ? false : visibleByDefault;
        }
        long bindFlags = dirtyFlags & 0x7L;
        boolean showBoost;
        boolean showBoostActive;
        // With boostVisibility 0, exactly one view shows: navSwipe if power boost is off,
        // boostActive if it is on and running, boost if it is on and idle. Any other visibility
        // hides all three. For example, enabled true, active false and visibility 0 gives
        // showBoost true and the other two false.
        if (bindFlags != 0) {
            showBoost = powerBoostInactive ? boostVisible : false;
            showBoostActive = powerBoostActive ? boostVisible : false;
        } else {
            showBoostActive = false;
            showBoost = false;
        }
        if (bindFlags != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.boost, showBoost);
            ViewExtensionsKt.setVisibleOrGone(this.boostActive, showBoostActive);
            BoostTimerViewKt.setTimerState(this.boostActive, remainingBoostTime, boostDuration);
            this.contextualBoost.setVisibility(boostVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.navSwipe, navSwipeDrawable);
            ViewExtensionsKt.setVisibleOrGone(this.navSwipe, showNavSwipe);
        }
        // Only full invalidation attaches the listener; since the constructor calls invalidateAll,
        // the first pass always attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contextualBoost.setOnClickListener(mCallback237);
        }
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // Reads the field at click time, so a tap before a view model is set does nothing.
        MviViewModel viewModel = mViewmodel;
        if (viewModel != null) {
            viewModel.dispatch(SwiperAction.BoostTapped.INSTANCE);
        }
    }
}
