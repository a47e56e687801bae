/*
 * Concrete binding for a layout made of a ConstraintLayout root and one RecyclerView, reusing
 * CountryCodeListBinding's view fields. It has no variables and no observed fields, so the dirty
 * flag only records that a full invalidation is waiting. invalidateAll sets it to 1 and schedules
 * a rebind, and executeBindings clears it without touching any view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

public class RecyclerContainerBinding extends CountryCodeListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to slot 1 of the array filled by mapBindings, while slot 0 holds
     * the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.fragment_find_a_match_recycler_view, 1);
    }

    public RecyclerContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero local fields, so no observable can
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (ConstraintLayout) bindings[0]);
        // This -1 is replaced by 1 when invalidateAll runs two lines later.
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
