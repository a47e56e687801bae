/*
 * Binds a video-controls layout with no variables. A static map sends four view ids to slots 1–4,
 * and slot 0 holds the root, giving a five-slot array. The private constructor casts the slots to
 * two ImageViews, two LinearLayouts and a ConstraintLayout for the superclass. The dirty flag
 * starts at -1 in the constructor, invalidateAll resets it to 1, and executeBindings only clears
 * it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ViewAdVideoControlsBindingImpl extends VideoControlsBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block at the end of the class; Java runs that block at class
     * initialization, before any constructor can pass this map to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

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
            // Any nonzero value makes hasPendingBindings return true until executeBindings zeroes
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ViewAdVideoControlsBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 5 matches the highest mapped slot, 4, plus one.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ViewAdVideoControlsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // The field has no initializer, so it is set here after super() returns; invalidateAll
        // below then narrows it to 1.
        this.mDirtyFlags = -1;
        // Clears the tag of the superclass's videoControls view, and setRootTag then attaches this
        // binding to the root.
        this.videoControls.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363117, 1);
        sViewsWithIds.put(2131362069, 2);
        sViewsWithIds.put(2131362912, 3);
        sViewsWithIds.put(2131362066, 4);
    }
}
