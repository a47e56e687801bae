/*
 * Binds the views of a country item layout that has no variables, so nothing needs updating after
 * the views are located. The constructor maps four views and passes them to CountryItemBinding.
 * Because onFieldChange observes nothing, the only binding pass is the one that invalidateAll
 * schedules, and that pass just clears the dirty state.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleItemBinding extends CountryItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public SimpleItemBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: index 0 is the root, and 1 to 3 are filled through the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, SimpleItemBinding.sViewsWithIds));
    }

    private SimpleItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 local fields, since this binding observes nothing; bindings 3, 2 and 1 go to the super
        // constructor as two TextViews and an ImageView.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(2131362483, 1);
        SimpleItemBinding.sViewsWithIds.put(2131362238, 2);
        SimpleItemBinding.sViewsWithIds.put(2131362173, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since executeBindings only resets the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is no expression to evaluate, so clearing the flags is enough to make
            // hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }
}
