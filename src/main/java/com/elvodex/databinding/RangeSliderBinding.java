/*
 * Binds a layout holding a RangeSlider and two TextViews through the base slider binding, and
 * keeps the root ConstraintLayout in its own field. Since no expressions read any data,
 * executeBindings only resets the dirty flag and field changes are ignored. setViewModel just
 * stores the model, without marking anything dirty or requesting a rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class RangeSliderBinding extends HeightSliderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps three view ids to slots 1 to 3 of the bindings array. The constructor passes slot 3
        // as the slider, then slots 2 and 1 as the two TextViews, so the order given to the base
        // class is not the insertion order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363223, 1);
        sViewsWithIds.put(2131363222, 2);
        sViewsWithIds.put(2131362576, 3);
    }

    private long mDirtyFlags = -1L;

    public RangeSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4 is the array size: the root plus three id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RangeSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.slider.RangeSlider) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true. Because executeBindings writes no
            // views, a rebind only clears this flag.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(app.profile.settings.ProfileVisibilityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
