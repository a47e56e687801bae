/*
 * Binds a layout whose only mapped view is a toolbar and which has no variables or observed
 * fields, so a binding pass only clears the dirty flag. The constructor collects the root's views
 * into a one-slot array and passes slot 0 to the superclass as a Toolbar. It then tags the root
 * and calls invalidateAll, which sets bit 0x1 and requests the rebind that executeBindings clears.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBindingImpl extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set so hasPendingBindings is true before the constructor's invalidateAll
     * narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(DataBindingComponent component, @NonNull View root) {
        // The count 1 sizes the bindings array, and the private constructor reads only index 0 of
        // it.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]);
        // Clears the toolbar's view tag, and setRootTag then attaches this binding to the root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so only the flag write is
        // synchronized.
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
            mDirtyFlags = 0;
        }
    }
}
