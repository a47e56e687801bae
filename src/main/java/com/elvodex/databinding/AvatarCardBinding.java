/*
 * Concrete data binding for a layout whose FrameLayout root holds a ConstraintLayout, a circular
 * image and two text views, which are handed to the superclass constructor. The public constructor
 * maps the root's view tree into a five-slot array. The private constructor casts the slots,
 * passes them up and marks the binding dirty. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty flag and never writes to a view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarCardBinding extends NotificationShadeBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the bindings array. These four ids fill slots 1 to 4, and
     * slot 0 is read back as the root FrameLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before
     * invalidateAll runs; 0 means nothing is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        viewsWithIds.put(2131363438, 1);
        viewsWithIds.put(2131363347, 2);
        viewsWithIds.put(2131363345, 3);
        viewsWithIds.put(2131363344, 4);
    }

    public AvatarCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private AvatarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots 4, 3, 2 and 1 are passed in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[3], (CircleImageView)bindings[2], (ConstraintLayout)bindings[1]);
        rootLayout = (FrameLayout)bindings[0];
        rootLayout.setTag(null);
        // Links this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }
}
