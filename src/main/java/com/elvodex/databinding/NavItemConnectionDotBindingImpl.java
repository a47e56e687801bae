/*
 * Shows or hides a single new-activity indicator image based on the counts held by a NavViewModel.
 * setNavViewModel sets bit 0x2, invalidateAll sets bit 0x4, and changes in the counts StateFlow
 * observed in slot 0 set bit 0x1. Any of these makes executeBindings re-read the flow, register it
 * again and apply hasNewActivity to the view's visibility. A missing model, flow or value hides
 * the indicator.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import com.aa.swipe.network.domains.counts.model.Counts;

public class NavItemConnectionDotBindingImpl extends NewActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets all bits, so a binding is pending from construction.
     */
    private long mDirtyFlags = -1;

    public NavItemConnectionDotBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot: the indicator image is itself the root, at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 being registered only with the counts flow in
                // executeBindings.
                return onChangeNavLiveData((kotlinx.coroutines.flow.StateFlow<Counts>) object, fieldId);
        }
        return false;
    }

        @Override
        public void setNavViewModel(NavViewModel NavViewModel) {
            this.mNavViewModel = NavViewModel;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
    public final boolean onChangeNavLiveData(kotlinx.coroutines.flow.StateFlow<Counts> NavLiveData, int fieldId) {
        // Only fieldId 0 causes a rebind. Returning false for other ids leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        NavViewModel navViewModel = mNavViewModel;

        boolean navViewModelNavLiveDataGetValueHasNewActivity = false;
        Counts navViewModelNavLiveDataGetValue = null;
        kotlinx.coroutines.flow.StateFlow<Counts> navViewModelNavLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (navViewModel != null) {
                    navViewModelNavLiveData = navViewModel.getCounts();

                }
            // Called even with a null flow, which removes any earlier registration for slot 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navViewModelNavLiveData);

                if (navViewModelNavLiveData != null) {
                    navViewModelNavLiveDataGetValue = navViewModelNavLiveData.getValue();
                }

                if (navViewModelNavLiveDataGetValue != null) {
                    navViewModelNavLiveDataGetValueHasNewActivity = navViewModelNavLiveDataGetValue.hasNewActivity();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // False, the default when anything in the chain is null, hides the image.
            ViewExtensionsKt.setVisibleOrGone(this.newActivity, navViewModelNavLiveDataGetValueHasNewActivity);
        }
    }

    private NavItemConnectionDotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed local field 0 for the counts flow.
        super(bindingComponent, root, 1
            , (ImageView) bindings[0]
            );
        this.newActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
