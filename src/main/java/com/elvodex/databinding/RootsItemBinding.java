/*
 * Maps four views into a slot array, passes three of them to SelectRootsBinding and keeps only a
 * dirty flag, since it binds no variables. The constructor clears the view tags, stores this
 * binding on the root and calls invalidateAll, which sets the flag to 1 and requests a rebind.
 * executeBindings only resets the flag, so hasPendingBindings is false after each pass until the
 * next invalidateAll.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of roots_item: one selectable roots row (flag, name, check mark). No variables; the
 * roots step's adapter fills the views it holds.
 */
public class RootsItemBinding extends SelectRootsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The initial -1 is replaced with 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RootsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root and slots 1 to 3 are the children; with sViewsWithIds
        // null, no slot is filled by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RootsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot indexes and the parameter order of the SelectRootsBinding
        // constructor.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootsCheckMark.setTag(null);
        this.selectRootsFlag.setTag(null);
        this.selectRootsTv.setTag(null);
        // Runs after the view tags are cleared, so the root tag can hold this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Same lock as invalidateAll and hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
