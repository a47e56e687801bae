/*
 * Binds a rewind button and its container to an MviViewModel's StateFlow of SwiperState, and sends
 * SwiperAction.RewindTapped when the button is tapped. The flow is observed in slot 0: each
 * emission sets bit 0x1 and requests a rebind, while invalidateAll sets 0x4. executeBindings reads
 * the current SwiperState and applies container visibility, button visibility, enabled state, tint
 * and click handling together.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.model.SwiperState;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class SwiperRewindBinding extends SwipeNavBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback43;

    public SwiperRewindBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewmodelState(StateFlow<SwiperState> viewmodelState, int fieldId) {
        // Only fieldId 0 marks the state dirty. Returning true asks ViewDataBinding for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelState((StateFlow<SwiperState>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no view model set, the tap is dropped.
        MviViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            viewmodel.dispatch(SwiperAction.RewindTapped.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MviViewModel viewmodel = mViewmodel;
        long stateFlags = dirtyFlags & 0x7L;
        boolean buttonVisibility = false;
        boolean rewindEnabled = false;
        // When the view model or its state value is null, these defaults are applied. false goes
        // to setVisibleOrGone, and the button gets visibility 0 (View.VISIBLE) but is disabled and
        // not clickable.
        int rewindVisibility = 0;
        int rewindTint = 0;

        if (stateFlags != 0) {
            SwiperState swiperState = null;
            StateFlow<?> viewmodelState = null;
            if (viewmodel != null) {
                viewmodelState = viewmodel.getState();
            }
            // Registering slot 0 on every pass follows a replaced view model's flow. Later
            // emissions reach onFieldChange with localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelState);
            if (viewmodelState != null) {
                swiperState = (SwiperState) viewmodelState.getValue();
            }
            if (swiperState != null) {
                rewindVisibility = swiperState.getRewindVisibility();
                buttonVisibility = swiperState.getButtonVisibility();
                rewindEnabled = swiperState.getRewindEnabled();
            }
            if (stateFlags != 0) {
                dirtyFlags |= rewindEnabled ? 0x10L : 0x8L;
            }
            // One of two color resources is picked by rewindEnabled, so enabled and disabled
            // buttons get different tints.
            rewindTint = ViewDataBinding.getColorFromResource(this.navSwipe, rewindEnabled ? 2131101300 : 2131101265);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView0, buttonVisibility);
            this.navSwipe.setVisibility(rewindVisibility);
            this.navSwipe.setEnabled(rewindEnabled);
            ViewExtensionsKt.setImageTint(this.navSwipe, rewindTint);
            // Sets the click listener and then the clickable flag from rewindEnabled, so a
            // disabled button also takes no taps.
            ViewBindingAdapter.setOnClick(this.navSwipe, mCallback43, rewindEnabled);
        }
    }

    private SwiperRewindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, for the state flow. bindings[1] is the rewind image and
        // bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navSwipe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
