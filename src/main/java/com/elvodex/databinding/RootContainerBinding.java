/*
 * Binds a layout whose only mapped view is a root ConstraintLayout and which has no variables, so
 * each binding pass only clears the dirty flags.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class RootContainerBinding extends RootContainerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public RootContainerBinding(androidx.databinding.DataBindingComponent component, @NonNull View parentView) {
        // One slot: index 0 holds the root ConstraintLayout, and with sViewsWithIds null no view
        // is looked up by id.
        this(component, parentView, mapBindings(component, parentView, 1, sIncludes, sViewsWithIds));
    }
    private RootContainerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindingsContainer) {
        // Local field count 0, so nothing is observed and onFieldChange returns false.
        super(component, root, 0);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingsContainer[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is all a pass does. hasPendingBindings then
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
