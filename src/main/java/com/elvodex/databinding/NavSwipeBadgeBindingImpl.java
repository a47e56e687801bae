/*
 * Drives a navigation tab that shows a badge counter and a selected state, and sends taps on the
 * tab to a navigation view model. The view model supplies two observed sources: a LiveData of
 * counts, watched in slot 0, and a StateFlow of navigation state, watched in slot 1. A change in
 * either source calls onFieldChange, which sets that source's dirty bit. executeBindings then
 * re-registers the sources, reads their current values and updates only the views whose bits are
 * set. The bits are 0x1 for counts, 0x2 for nav state, 0x4 for the view model and 0x8 for a full
 * refresh.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavSwipeBadgeBindingImpl extends NavSwlyBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
    // listeners
    private final android.view.View.OnClickListener navClickCallback;

    public NavSwipeBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four binding slots: the root, the clickable layout, and the two views passed
        // to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private NavSwipeBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves the two observer slots used by
        // updateLiveDataRegistration and updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.navSwly.setTag(null);
        this.swlyBadgeCounter.setTag(null);
        setRootTag(root);
        // listeners
        navClickCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Only bit 0x8 is set, but every mask used in executeBindings includes 0x8, so the first
        // pass computes and writes everything.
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration: 0 for the counts LiveData and 1
        // for the nav StateFlow. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<com.aa.swipe.network.domains.counts.model.Counts>) object, fieldId);
            case 1 :
                return onNavStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.LiveData<com.aa.swipe.network.domains.counts.model.Counts> DataBinding, int fieldId) {
        // Only fieldId 0 marks the counts bit, and it returns true so a rebind follows. Other
        // field ids change nothing.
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
    private boolean onNavStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> DataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The same rule applies to the nav state, which marks bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNavViewModel(@Nullable com.aa.swipe.nav.NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized(this) {
            // A new view model dirties both derived sections, since 0x4 is part of both the 0xd
            // and 0xe masks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navViewModel
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;


        // navViewModel != null
        boolean navViewModelJavaLangObjectNull = false;



        navViewModelJavaLangObjectNull = (navViewModel) != (null);
        if (navViewModelJavaLangObjectNull) {



            com.aa.swipe.nav.option.NavOption contextualOption = (com.aa.swipe.nav.option.NavOption.ContextualOption.INSTANCE);
            if (contextualOption != null) {
                int navMenuItemOptionId = (contextualOption.getId());
                if (callbackArg_0 != null) {
                    android.content.Context contextualOption1 = (callbackArg_0.getContext());
                    // The tap navigates to the contextual option's menu id using the tapped view's
                    // context. Nothing happens without a view model or without a view.
                    navViewModel.navigateToMenuItem(navMenuItemOptionId, contextualOption1, false, null);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a source change arriving mid-pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String swlyDestinationDismissRequest = null;
        boolean navSwlyCustomViewESelected = false;
        boolean swlyDestinationDismissRequestNotEmpty = false;
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> navViewModelNavFlow = null;
        androidx.lifecycle.LiveData<com.aa.swipe.network.domains.counts.model.Counts> navViewModelCountsLiveData = null;
        com.aa.swipe.network.domains.counts.model.Counts navViewModelCountsLiveDataValue = null;
        com.aa.swipe.nav.NavFlowState navViewModelNavFlowValue = null;
        app.nav.NavMenuItem navViewModelNavFlowValueSelection = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the badge is recomputed when the counts change, when the view
            // model changes or on a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (navViewModel != null) {
                        // read navViewModel.countsLiveData
                        navViewModelCountsLiveData = navViewModel.getCountsLiveData();
                    }
                // The registration runs even when the LiveData is null, so a previous view model's
                // LiveData is no longer watched in slot 0. A non-null LiveData is watched from
                // then on.
                updateLiveDataRegistration(0, navViewModelCountsLiveData);


                        if (navViewModelCountsLiveData != null) {
                            // read navViewModel.countsLiveData.getValue()
                            navViewModelCountsLiveDataValue = navViewModelCountsLiveData.getValue();
                        }

                        if (navViewModelCountsLiveDataValue != null) {
                            // read navViewModel.countsLiveData.getValue().badgeText
                            swlyDestinationDismissRequest = navViewModelCountsLiveDataValue.getBadgeText();
                        }
                        // read !navViewModel.countsLiveData.getValue().badgeText.isEmpty()
                        swlyDestinationDismissRequestNotEmpty = !(swlyDestinationDismissRequest != null ? swlyDestinationDismissRequest.isEmpty() : true);
            }
            // 0xe is 0x2|0x4|0x8, so the selected state is recomputed on a nav state change, a
            // view-model change or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (navViewModel != null) {
                        // read navViewModel.navFlow
                        navViewModelNavFlow = navViewModel.getNavFlow();
                    }
                // This re-registers the StateFlow in slot 1, the same way as the counts LiveData
                // in slot 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, navViewModelNavFlow);

                        if (navViewModelNavFlow != null) {
                            // read navViewModel.navFlow.getValue()
                            navViewModelNavFlowValue = navViewModelNavFlow.getValue();
                        }

                        if (navViewModelNavFlowValue != null) {
                            // read navViewModel.navFlow.getValue().selection
                            navViewModelNavFlowValueSelection = navViewModelNavFlowValue.getItem();
                        }

                        if (navViewModelNavFlowValueSelection != null) {
                            // read navViewModel.navFlow.getValue().selection.isSelected(com.aa.swipe.nav.option.NavOption.ContextualOption.INSTANCE)
                            navSwlyCustomViewESelected = navViewModelNavFlowValueSelection.getItemId() == com.aa.swipe.nav.option.NavOption.ContextualOption.INSTANCE.getId();
                        }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh, since the callback object is fixed
            // at construction.
            this.clickableLayout.setOnClickListener(this.navClickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setSelectedState(this.navSwly, navSwlyCustomViewESelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility and text are set from the same badge value, so the counter is hidden
            // exactly when its text is null or empty.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.swlyBadgeCounter, swlyDestinationDismissRequestNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swlyBadgeCounter, swlyDestinationDismissRequest);
        }
    }
    /* flag mapping
        flag 0 (0x1L): countsLiveData
        flag 1 (0x2L): navFlow
        flag 2 (0x4L): navViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
