/*
 * Binds a notifications screen layout to a view model whose state is a StateFlow. The constructor
 * locates ten views, and on each rebind the flow's loading, emptyData and enableClearAll values
 * become view visibility and the enabled state of the clear-all button. Three paths feed work into
 * the rebind: setViewModel, flow emissions arriving through onFieldChange, and invalidateAll. Each
 * one ORs a bit into mDirtyFlags and requests a rebind, and executeBindings later consumes those
 * bits. Clicks on the back and clear-all buttons return through onClick with ids 1 and 2 and are
 * dispatched to the view model as actions.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.aa.swipe.R;

public class CommunitiesInAppNotificationsBindingImpl extends InAppNotificationsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator is found by its id, at slot 9; slots 0 to 8 are located through the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 9);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;

    public CommunitiesInAppNotificationsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots, indices 0 to 9 of the bindings array cast below; index 9 is the separator
        // image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommunitiesInAppNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model's state flow.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then marks the
        // root as belonging to this binding.
        this.backButton.setTag(null);
        this.clearAll.setTag(null);
        this.emptyStateSubtitle.setTag(null);
        this.emptyStateTitle.setTag(null);
        this.inAppNotificationList.setTag(null);
        this.loadingState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.textView23.setTag(null);
        setRootTag(root);
        // The listeners are assigned before invalidateAll requests the first pass, which is the
        // pass that attaches them.
        mCallback188 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback187 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setViewModel(@androidx.annotation.Nullable com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsState>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, which asks for a rebind, only for field id 0, and sets bit 0x1 so the pass
     * re-reads the flow's current value.
     */
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsState> ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears under the same lock the setters use, so a bit set while this pass
        // runs is kept for a later pass and not wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelState1Loading = false;
        boolean viewModelState1EmptyData = false;
        com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel viewModel = mViewModel;
        boolean viewModelState1LoadingInv = false;
        boolean viewModelStateLoadingViewLoadingViewModelState1EmptyData = false;
        boolean viewModelState1EnableClearAll = false;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsState> viewModelState = null;
        com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsState viewModelState1 = null;
        boolean viewModelState1EmptyDataInv = false;

        // Mask 0x7 covers a state emission (0x1), a new view model (0x2) and a full rebind (0x4);
        // any of them re-reads the whole state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
            // Re-registers slot 0 on each such pass, passing null when there is no view model, so
            // that emissions from the current flow reach onFieldChange.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelState1 = viewModelState.getValue();
            }


            // A null view model, flow or value leaves all three flags false: loading and empty
            // views hidden, clear all disabled.
            if (viewModelState1 != null) {
                // read viewModel.state.getValue().getLoading()
                viewModelState1Loading = viewModelState1.getLoading();
                // read viewModel.state.getValue().getEmptyData()
                viewModelState1EmptyData = viewModelState1.getEmptyData();
                // read viewModel.state.getValue().getEnableClearAll()
                viewModelState1EnableClearAll = viewModelState1.getEnableClearAll();
            }

                    // 0x10 and 0x8 exist only in this local copy and record which branch applies,
                    // 0x10 when not loading and 0x8 when loading.
                    viewModelState1LoadingInv = !viewModelState1Loading;
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelState1LoadingInv) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                    viewModelState1EmptyDataInv = !viewModelState1EmptyData;
        }
        // the list is shown only when not loading and there is data
        if ((dirtyFlags & 0x7L) != 0 && viewModelState1LoadingInv) {

                    // Example: loading false, emptyData true sets 0x10, the inverse is false, so
                    // the list is gone and the empty group is visible. With loading true, 0x10 is
                    // absent and the list flag keeps its false default.
                    viewModelStateLoadingViewLoadingViewModelState1EmptyData = viewModelState1EmptyDataInv;
        }
        // Only the full-rebind bit reattaches click listeners and applies the fixed text
        // appearances; a flow emission alone skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback187);
            this.clearAll.setOnClickListener(mCallback188);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.clearAll, 2130969416);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.emptyStateSubtitle, 2130969418);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.emptyStateTitle, 2130969417);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.textView23, 2130969423);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.clearAll.setEnabled(viewModelState1EnableClearAll);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.inAppNotificationList, viewModelStateLoadingViewLoadingViewModelState1EmptyData);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.loadingState, viewModelState1Loading);
            // The empty group follows emptyData alone, while the list needs both not loading and
            // data.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.mboundView8, viewModelState1EmptyData);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsAction.BackPressed.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsAction.ClearAllPressed.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
