/*
 * Binding for a layout whose only view is its FrameLayout root, which is passed to the superclass
 * as selectedToggle. With no id table and a count of 1, mapBindings yields just slot 0. There are
 * no variables or observed fields, so the dirty flag only marks a pending pass. invalidateAll sets
 * bit 1 and requests the pass, hasPendingBindings reports it, and executeBindings clears it
 * without touching the view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSwiperToggleSelectedBindingImpl extends SelectedToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit, so the binding reports pending work until invalidateAll narrows the flags
     * to 1.
     */
    private long dirtyFlags = -1;

    public ViewSwiperToggleSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewSwiperToggleSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                        , (FrameLayout) bindings[0]
        );
        // selectedToggle is the root itself (slot 0), so its tag is cleared here before setRootTag
        // stores the binding on it.
        this.selectedToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
