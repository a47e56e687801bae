/*
 * Concrete binding for a card layout whose views carry ids but no binding expressions. The
 * constructor maps the inflated view tree into a five-slot array, passes the root card and the
 * four views with ids to RateCardBinding, and marks everything dirty. executeBindings then only
 * clears the dirty flags, since there are no values to push.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class MaterialCardBinding extends RateCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The values are slot indices 1 to 4 in the array that mapBindings fills. Slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    // Views that have ids but no binding expressions, keyed by resource id
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362623, 1);
        sparseIntArray.put(2131363740, 2);
        sparseIntArray.put(2131363593, 3);
        sparseIntArray.put(2131362248, 4);
    }

    private long mDirtyFlags;

    public MaterialCardBinding(final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, MaterialCardBinding.sIncludes, MaterialCardBinding.sViewsWithIds));
    }

    private MaterialCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Zero observed fields matches onFieldChange always returning false. array[0] is the root
        // card, and the other casts follow the slot numbers in sViewsWithIds.
        super(dataBindingComponent, view, 0, (MaterialCardView)array[0], (MaterialButton)array[4], (ImageView)array[1], (TextView)array[3], (TextView)array[2]);
        // With every bit set, all bindings count as pending. invalidateAll then narrows this to
        // the single flag bit.
        this.mDirtyFlags = -1L;
        this.card.setTag((Object)null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this because invalidation and execution share mDirtyFlags and may run on
        // different threads.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which resets the flags to zero so hasPendingBindings turns
        // false.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
