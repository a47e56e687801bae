/*
 * Builds a binding over a message layout by mapping its views once and passing five of them to the
 * parent class; it never updates them afterwards.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables and no observed fields (count 0), so nothing is ever bound and executeBindings()
 * only clears the dirty flags.
 */
public class GemMessageBindingImpl extends GemMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array that mapBindings fills. Four ID entries plus slot 0,
     * which is cast to the root ConstraintLayout, account for the array size of 5 used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362748, 1);
        sViewsWithIds.put(2131362517, 2);
        sViewsWithIds.put(2131362516, 3);
        sViewsWithIds.put(2131362442, 4);
    }

    public GemMessageBindingImpl(DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-slot array from view tags and the ID
        // table; the private constructor then casts each slot to its view type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private GemMessageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings read to find this view, so the tag is no longer holding
        // binding data.
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; after it, hasPendingBindings() reports false
            // until invalidateAll() sets a bit again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit used. It keeps the binding pending until executeBindings() clears it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
