/*
 * Binds one String, the label, to the aboutMeTextview inherited from AboutMeBinding. Nothing is
 * observed, so onFieldChange returns false, and only setLabel and invalidateAll lead to a rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BubbleLabelBindingImpl extends AboutMeBinding {

    /**
     * Both are null because there are no included layouts and no views found only by id.
     * mapBindings with size 2 therefore fills slot 0 with the root and slot 1 with the text view.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BubbleLabelBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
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
            // Bit 0x2 marks a full invalidate and bit 0x1 a new label. executeBindings rewrites
            // the text when either bit is set, which is the 3L mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(String label) {
        // The label is a plain String with no listener registration, so the text changes only on
        // the rebind requested below.
        mLabel = label;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = mLabel;
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(aboutMeTextview, label);
        }
    }

    private BubbleLabelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        // All bits are set here before invalidateAll replaces them with 2L. The first
        // executeBindings pass then writes mLabel, which is still null if setLabel was never
        // called.
        mDirtyFlags = -1L;
        aboutMeTextview.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
