/*
 * Switches a homepage FrameLayout between a RecyclerView of group spaces and a loading
 * ProgressBar, driven by one nullable Boolean. setShowGroupSpaces stores the value, sets dirty bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the bits, unboxes the value and
 * shows exactly one of the two views. invalidateAll sets bit 0x2, so the same path runs again with
 * the current value.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class CommunitiesHomepageLayoutBindingImpl extends HomeGroupSpacesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bits: 0x1 the show flag changed, 0x2 full rebind. The value is -1 only until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public CommunitiesHomepageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunitiesHomepageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.homeGroupSpaces.setTag(null);
        this.loadingState.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowGroupSpaces(@Nullable Boolean ShowGroupSpaces) {
        this.mShowGroupSpaces = ShowGroupSpaces;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean showGroupSpaces = mShowGroupSpaces;
        boolean homeGroupSpacesVisible = false;
        boolean loadingStateVisible;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so an unset or null flag shows the loading indicator
            // and hides the list.
            boolean showGroupSpacesUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showGroupSpaces);
            if (showGroupSpacesUnboxed) {
                homeGroupSpacesVisible = true;
            }
            loadingStateVisible = !showGroupSpacesUnboxed;
        } else {
            // Reached only when neither bit is set, and in that case the views below are left
            // untouched.
            loadingStateVisible = false;
        }
        // Example: true makes the list visible and the spinner gone; false or null gives the
        // reverse.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.homeGroupSpaces, homeGroupSpacesVisible);
            ViewExtensionsKt.setVisibleOrGone(this.loadingState, loadingStateVisible);
        }
    }
}
