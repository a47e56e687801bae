/*
 * Binds a communities container screen to its view model. The ProgressBar shows only while the
 * view model's state flow holds Loading, and the FragmentContainerView shows only while it holds
 * DisplayChatSpacesList. setViewModel and invalidateAll mark dirty bits and request a rebind.
 * executeBindings then reads and clears those bits under the object lock, re-registers the state
 * flow as local field 0 and sets the visibility of both views. Later emissions of that flow arrive
 * through onFieldChange, and any other state hides both views.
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
import androidx.fragment.app.FragmentContainerView;

import com.aa.swipe.communities.ui.container.CommunitiesContainerState;
import com.aa.swipe.communities.ui.container.CommunitiesContainerViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class CommunitiesContainerLayoutBindingImpl extends CommunitiesContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 the state flow emitted, 0x2 the view model was replaced, 0x4 full rebind. The
     * value starts with all bits set, and the constructor's invalidateAll then replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommunitiesContainerLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor unpacks: slot 0 is the
        // root layout, 1 the ProgressBar and 2 the FragmentContainerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true, which the base class takes as a request to
     * rebind; any other id is ignored.
     */
    private boolean onChangeViewModelState(StateFlow<CommunitiesContainerState> viewModelState, int fieldId) {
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
                // Assigns rather than ORs, so pending bits are replaced; 0x4 lies inside the 0x7
                // mask that executeBindings tests, so the next pass rebinds both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<CommunitiesContainerState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(CommunitiesContainerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread during the pass are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MviViewModel viewModel = mViewModel;
        // Any of the three bits forces a full recompute, because both visibilities come from the
        // same state value.
        long stateFlags = dirtyFlags & 0x7L;
        // viewModel.state == Loading
        boolean viewModelStateLoading = false;
        // viewModel.state == DisplayChatSpacesList
        boolean viewModelStateDisplayChatSpacesList = false;

        if (stateFlags != 0) {
            CommunitiesContainerState viewModelStateValue = null;
            StateFlow<?> viewModelState = null;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            // Re-registering on every pass moves the observation to the current view model's flow,
            // or drops it when there is no view model, so emissions from a replaced view model
            // stop reaching onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            if (viewModelState != null) {
                viewModelStateValue = (CommunitiesContainerState) viewModelState.getValue();
            }
            // These are identity checks against the singleton states. A null value, as when no
            // view model is set, leaves both flags false and hides both views.
            viewModelStateLoading = viewModelStateValue == CommunitiesContainerState.Loading.INSTANCE;
            viewModelStateDisplayChatSpacesList = viewModelStateValue == CommunitiesContainerState.DisplayChatSpacesList.INSTANCE;
            if (stateFlags != 0) {
                dirtyFlags |= viewModelStateLoading ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelStateDisplayChatSpacesList ? 0x10L : 0x8L;
            }
        }
        // Example: Loading gives the progress bar visible and the fragment container gone;
        // DisplayChatSpacesList gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.loadingState, viewModelStateLoading);
            ViewExtensionsKt.setVisibleOrGone(this.showCommunitiesState, viewModelStateDisplayChatSpacesList);
        }
    }

    private CommunitiesContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the state flow registration used in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (FragmentContainerView) bindings[2]
            );
        this.loadingState.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showCommunitiesState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
