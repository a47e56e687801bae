/*
 * Binds a layout whose root is a FrameLayout holding five views, and passes those views up to
 * UserCardBinding. It has no variables and no observed fields. Its dirty flag only records that a
 * pass is pending, and executeBindings clears it without touching any view. The public constructor
 * looks up the views, the private one wires them up and then requests a first binding pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileHeaderBinding extends UserCardBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array filled by mapBindings. Slots 1 to 5 come
     * from here, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Nonzero means a binding pass is pending. Reads and writes go through synchronized(this)
     * because rebinds can be requested from any thread.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(2131363438, 1);
        sViewsWithIds.put(2131363877, 2);
        sViewsWithIds.put(2131363707, 3);
        sViewsWithIds.put(2131363740, 4);
        sViewsWithIds.put(2131363573, 5);
    }

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 6 is the size of the bindings array: the root at slot 0 plus the five mapped
        // ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind, which
        // matches the localFieldCount of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state. No view is updated because the binding has no variables.
            mDirtyFlags = 0L;
        }
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the slots set in the static map. For example, the id put at 1 must
        // be a ConstraintLayout, or a ClassCastException is thrown here.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (CircleImageView) bindings[2]);
        // Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
        mDirtyFlags = -1L;
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag, which the library uses only to find the view while mapping.
        mboundView0.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1 and schedules the first executeBindings.
        invalidateAll();
    }

}
