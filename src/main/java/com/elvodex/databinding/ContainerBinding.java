/*
 * Binding for a layout with no data expressions: the constructor maps eleven view slots by
 * resource id and stores them in the superclass fields, and the dirty-flag methods only report
 * pending state and clear it.
 */
package com.elvodex.databinding;

import android.view.View;

/**
 * This layout has no binding expressions. There are no observed fields (count 0 in the super
 * call), J() always returns false, and executeBindings() only clears the flags, so a pass never touches a view.
 */
public class ContainerBinding extends com.elvodex.databinding.GemPromoBinding {

    /**
     * No included layouts, so every slot is filled from the root or from the id table below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 10. The root, slot 0, is located by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362751, 1);
        sViewsWithIds.put(2131363847, 2);
        sViewsWithIds.put(2131363844, 3);
        sViewsWithIds.put(2131362345, 4);
        sViewsWithIds.put(2131362746, 5);
        sViewsWithIds.put(2131363848, 6);
        sViewsWithIds.put(2131363845, 7);
        sViewsWithIds.put(2131362068, 8);
        sViewsWithIds.put(2131362745, 9);
        sViewsWithIds.put(2131362561, 10);
    }

    public ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order in these casts must follow the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root container is the only view whose binding tag is cleared, because it is the only
        // one found by tag.
        this.container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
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
            // 0x1 is the only bit used. hasPendingBindings() reports pending work until the next executeBindings() clears it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
