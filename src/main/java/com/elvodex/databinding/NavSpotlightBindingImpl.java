/*
 * Binds a navigation item layout to a NavViewModel. It observes the view model's navFlow StateFlow
 * and marks navSwipe as selected, and drives spotlightBadge, only while the flow's current item
 * has the chat option's id. Taps on the inner container navigate to that option. Changes are
 * tracked in mDirtyFlags: 0x1 for a new flow value, 0x2 for a new view model and 0x4 for a full
 * invalidation. executeBindings takes and clears those bits under the lock and applies only what
 * they require.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.BR;
import com.aa.swipe.nav.NavFlowState;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickListener so that the ClickCallback built in the constructor routes taps back
 * into onClick.
 */
public class NavSpotlightBindingImpl extends NavItemSpotlightBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback218;

    public NavSpotlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views from the tree, with no includes and no id-only views;
        // indices 0 to 3 then feed the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavSpotlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, slot 0, which is later used for the navFlow registration;
        // bindings[2] and bindings[3] become navSwipe and spotlightBadge in the superclass.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.aa.swipe.spotlight.navigation.SpotlightBadgeView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navSwipe.setTag(null);
        this.spotlightBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback218 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones field initializer is replaced by 0x4
                // alone; since 0x4 lies inside 0x7, one pass both attaches the listener and
                // computes the selection.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the navFlow registration made in executeBindings, and no other slot is
                // registered.
                return onChangeNavViewModelNavFlow((StateFlow<NavFlowState>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeNavViewModelNavFlow(StateFlow<NavFlowState> NavViewModelNavFlow, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the flow dirty; returning true lets the base
            // class schedule a rebind, and any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNavViewModel(@Nullable com.aa.swipe.nav.NavViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind reads the new model; passing
        // null leads the next pass to unregister the flow and clear the selection.
        this.mNavViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;
        NavFlowState navViewModelNavFlowGetValue = null;
        app.nav.NavMenuItem navViewModelNavFlowGetValueGetItem = null;
        StateFlow<NavFlowState> navViewModelNavFlow = null;
        boolean navViewModelNavFlowGetValueGetItemIsSameItemNavOptionChatOptionInstance = false;

        // Any of the three bits recomputes the selection; for example, a new flow value (0x1)
        // refreshes navSwipe and the badge but leaves the click listener alone, since that needs
        // 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

                if (navViewModel != null) {
                    // read navViewModel.navFlow
                    navViewModelNavFlow = navViewModel.getNavFlow();
                }
                // Runs even when the flow is null, so replacing or clearing the view model moves
                // slot 0 off the old flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navViewModelNavFlow);

                if (navViewModelNavFlow != null) {
                    // read navViewModel.navFlow.getValue()
                    navViewModelNavFlowGetValue = navViewModelNavFlow.getValue();
                }

                if (navViewModelNavFlowGetValue != null) {
                    // read navViewModel.navFlow.getValue().getItem()
                    navViewModelNavFlowGetValueGetItem = navViewModelNavFlowGetValue.getItem();
                }

                // A null anywhere along model, flow, value and item leaves the flag false, so the
                // item shows as not selected.
                if (navViewModelNavFlowGetValueGetItem != null) {
                    // read navViewModel.navFlow.getValue().getItem().isSameItem(NavOption.ChatOption.INSTANCE)
                    navViewModelNavFlowGetValueGetItemIsSameItemNavOptionChatOptionInstance = navViewModelNavFlowGetValueGetItem.getItemId() == com.aa.swipe.nav.option.NavOption.ChatOption.INSTANCE.getId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback218);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One boolean drives both helpers, so selection and badge visibility always change
            // together.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setSelectedState(this.navSwipe, navViewModelNavFlowGetValueGetItemIsSameItemNavOptionChatOptionInstance);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.spotlightBadge, navViewModelNavFlowGetValueGetItemIsSameItemNavOptionChatOptionInstance);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.nav.NavViewModel viewModel = mNavViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read when the tap happens, so a tap before setNavViewModel, or after
        // it was set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            com.aa.swipe.nav.option.NavOption chatOption = com.aa.swipe.nav.option.NavOption.ChatOption.INSTANCE;
            if (chatOption != null) {
                int id = chatOption.getId();
                // The context comes from the tapped view; without a view, no navigation takes
                // place.
                if (callbackArg_0 != null) {
                    Context context = callbackArg_0.getContext();
                    viewModel.navigateToMenuItem(id, context, false, null);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
