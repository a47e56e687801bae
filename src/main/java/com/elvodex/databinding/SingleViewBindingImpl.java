/*
 * Binding for a layout whose only bound view is its root. It observes nothing and maps a single
 * slot, and keeps a dirty mask only so the base class can ask whether a rebind is pending.
 * invalidateAll marks it dirty and requests a rebind, and executeBindings just clears the mask
 * because there are no expressions to apply.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBindingImpl extends AnchoredDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SingleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // One slot is enough because the root is the only mapped view; both tables are null, so
        // nothing is included or looked up by id.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds));
    }

    private SingleViewBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root_, 0
        );
        this.mboundView0 = (View) bindings_[0];
        this.mboundView0.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only bit this class sets; any non-zero value keeps hasPendingBindings
            // true until executeBindings resets it to 0.
            mDirtyFlags = 8L;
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
            this.mDirtyFlags = 0;
        }
    }
}
