/*
 * Wraps a constraint-layout row of a container, an icon, primary and secondary text and a
 * guideline, hands the mapped children to the superclass and tracks only a pending flag.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * A binding with no variables. Every child is reached by id, and executeBindings() only clears the flag.
 */
public class TextRowsBinding extends ProductItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 5 in this order, and slot 0 is the root layout, which gives
        // the 6 slots requested from mapBindings.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.textRowBtnIv, 2);
        sViewsWithIds.put(R.id.textRowPrimaryTv, 3);
        sViewsWithIds.put(R.id.textRowSecondaryTv, 4);
        sViewsWithIds.put(R.id.guideline73, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TextRowsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TextRowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the children in its own order, slots 5, 1, 4, 2 and 3, so changing
        // the slot numbers above changes which view each superclass field receives.
        super(bindingComponent, root, 0, (TextView) bindings[5], (View) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as pending, so the first scheduled pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. It stays set from here until executeBindings() clears it, so hasPendingBindings() reports
            // pending work in between.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because localFieldCount 0 goes to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
