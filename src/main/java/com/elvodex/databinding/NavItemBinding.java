/*
 * Binds a navigation item whose selected state follows the nav view model's flow and whose badge
 * visibility follows a separate Boolean StateFlow. Both flows are registered as local fields 0 and
 * 1. When either one emits, onFieldChange sets a dirty bit and the base class schedules
 * executeBindings, which updates only the views whose mask overlaps the dirty bits. The bits are
 * 0x1 for the badge flow, 0x2 for the nav flow value, 0x4 for the view model and 0x8 for full
 * invalidation. Tapping the inner container asks the view model to navigate to the communities
 * option.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.StateFlow;
import app.nav.NavMenuItem;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.nav.option.CommunitiesNavOption;
import com.aa.swipe.nav.option.NavOption3;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class NavItemBinding extends NavBarBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private final View.OnClickListener clickCallback;

    public NavItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four view slots: two container layouts kept here and two image views passed to
        // the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two StateFlow observer slots used by setNewTagEnabled and
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navSwipe.setTag(null);
        this.newActive.setTag(null);
        setRootTag(root);
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x8, which lies in both masks, so the next
                // pass recomputes selection, badge visibility and the one-time click listener.
                mDirtyFlags = 0x8L;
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
        // Local field ids match the slots given to updateStateFlowRegistration: 0 for the badge
        // flow and 1 for the nav flow.
        switch (localFieldId) {
            case 0 :
                return onChangeNewTagEnabledLive((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeNavViewModelNavFlow((StateFlow<NavFlowState>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setNavViewModel(@Nullable NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setNewTagEnabled(@Nullable StateFlow<Boolean> NewTagEnabled) {
        // Moves the slot-0 observer to the new flow before storing it, so emissions from the old
        // flow stop marking this binding dirty.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, NewTagEnabled);
        this.mNewTagEnabled = NewTagEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeNavViewModelNavFlow(StateFlow<NavFlowState> NavViewModelNavFlow, int fieldId) {
        // Only fieldId 0, a change of the whole value, dirties the binding; any other id returns
        // false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onChangeNewTagEnabledLive(StateFlow<Boolean> NewTagEnabledLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean navSwipe1 = false;
        NavMenuItem navViewModelNavFlowItem = null;
        StateFlow<Boolean> newTagEnabled = mNewTagEnabled;
        NavViewModel navViewModel = mNavViewModel;
        StateFlow<NavFlowState> navViewModelNavFlow = null;
        boolean newTagEnabled1 = false;
        NavFlowState navViewModelNavFlowGetValue = null;

        // 0xe covers 0x2, 0x4 and 0x8: a new nav value, a new view model or full invalidation. For
        // example, after only setNewTagEnabled the bits are 0x1, and 0x1 & 0xe is 0, so this block
        // is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

                if (navViewModel != null) {
                    // read navViewModel.navFlow
                    navViewModelNavFlow = navViewModel.getNavFlow();
                }
                // Runs even when navViewModel is null, so swapping or clearing the view model
                // re-points or drops the slot-1 observer to match.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, navViewModelNavFlow);


                if (navViewModelNavFlow != null) {
                    // read navViewModel.navFlow.value
                    navViewModelNavFlowGetValue = navViewModelNavFlow.getValue();
                }


                if (navViewModelNavFlowGetValue != null) {
                    // read navViewModel.navFlow.value.item
                    navViewModelNavFlowItem = navViewModelNavFlowGetValue.getItem();
                }


                // A null anywhere along view model, flow, value or item leaves navSwipe1 false, so
                // the item shows as not selected.
                if (navViewModelNavFlowItem != null) {
                    navSwipe1 = navViewModelNavFlowItem.isSameItem(CommunitiesNavOption.INSTANCE);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read newTagEnabled
                newTagEnabled1 = ViewDataBinding.safeUnbox((newTagEnabled != null) ? (newTagEnabled.getValue()) : (null));
        }
        // The listener is attached only on full invalidation, because clickCallback never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setSelectedState(this.navSwipe, navSwipe1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.newActive, newTagEnabled1);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Navigation runs only when a view model is set and the tapped view is present.
        NavViewModel navViewModel2 = mNavViewModel;
        if (navViewModel2 != null) {
            NavOption3 communitiesOption = CommunitiesNavOption.INSTANCE;
            if (communitiesOption != null) {
                int id = communitiesOption.getId();
                // navigation needs a context, so nothing happens without a view
                if (callbackArg_0 != null) {
                    Context callbackArg_0GetContext = callbackArg_0.getContext();
                    navViewModel2.navigateToMenuItem(id, callbackArg_0GetContext, false, null);
                }
            }
        }
    }
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
