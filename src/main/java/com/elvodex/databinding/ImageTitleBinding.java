/*
 * Binds a row with one image and two text views, which are handed to the parent, and keeps its own
 * reference to the root ConstraintLayout. Construction marks the binding dirty and requests a
 * rebind. executeBindings only clears that flag, because no variables or listeners are bound.
 * onFieldChange has no observed fields to react to.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTitleBinding extends CheckableRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ImageTitleBinding(DataBindingComponent bindingComponent, @NonNull
                             View root) {
        // The array has four slots: slot 0 is the root, and slots 1 to 3 are the views with the
        // IDs registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTitleBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );

        // The root is kept here because the parent receives only the three child views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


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
            // Any nonzero value makes hasPendingBindings report pending work until executeBindings
            // sets the flag back to 0.
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 3 must match the indices cast in the private constructor, or the wrong
        // view lands in each parent field.
        sViewsWithIds.put(2131363740, 1);
        sViewsWithIds.put(2131362287, 2);
        sViewsWithIds.put(2131362141, 3);
    }

}
