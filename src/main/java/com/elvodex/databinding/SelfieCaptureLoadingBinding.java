/*
 * Shows or hides a loading spinner using the loading visibility in a
 * CaptureSelfieVerificationViewModel's state flow. setViewModel and flow emissions set dirty bits
 * and request a rebind. executeBindings reads the flow's current value and applies it to the
 * spinner. The bits in mDirtyFlags are 0x1 for a state emission, 0x2 for a new view model and 0x4
 * for a full invalidation, and any one of them reruns the whole update.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationState;
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class SelfieCaptureLoadingBinding extends SelfieCaptureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Null because both views are reached through layout tags, not looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final ProgressBar mboundView1;

    public SelfieCaptureLoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root at index 0 and the spinner at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    private SelfieCaptureLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which the state flow fills as field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MviViewModel viewModel = this.mViewModel;
        // 0 equals View.VISIBLE, so with no view model or no state yet, the spinner is shown.
        int globalStateLoadingVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            final StateFlow<CaptureSelfieVerificationState> globalState = (viewModel != null) ? viewModel.getState() : null;
            // Moves slot 0 to the current flow, so its emissions arrive at onFieldChange with
            // localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, globalState);
            final CaptureSelfieVerificationState globalStateValue = (globalState != null) ? globalState.getValue() : null;
            globalStateLoadingVisibility = (globalStateValue != null) ? globalStateValue.getLoadingVisibility() : 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(globalStateLoadingVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 satisfies the 0x7 mask, so the next pass reads the flow even if no view model
            // has been set.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingStateChanged((StateFlow<CaptureSelfieVerificationState>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingStateChanged(StateFlow<CaptureSelfieVerificationState> object, int fieldId) {
        // Only BR._all notifications set bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CaptureSelfieVerificationViewModel viewModel) {
        // Bit 0x2 makes the next pass call getState() on this model and register its flow.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
