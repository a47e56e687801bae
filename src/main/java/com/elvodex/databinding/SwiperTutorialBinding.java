/*
 * Binds a tutorial layout with a ConstraintLayout root and six child views, all found by view id
 * and handed to CovidStatusBinding. No expression is bound and no field is observed. As a result,
 * executeBindings only clears the one dirty bit and onFieldChange always returns false.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwiperTutorialBinding extends CovidStatusBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps six view ids to slots 1 to 6 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(2131363055, 1);
        sViewsWithIds.put(2131362589, 2);
        sViewsWithIds.put(2131362566, 3);
        sViewsWithIds.put(2131363076, 4);
        sViewsWithIds.put(2131362239, 5);
        sViewsWithIds.put(2131362977, 6);
    }


    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;


    public SwiperTutorialBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it exists to schedule one pass, which does no view work.
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0L;
        }
    }

    private SwiperTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slots are reordered to the superclass parameter order: the Button
        // from 5, images from 3, 2 and 1, and text views from 6 and 4.
        super(bindingComponent, root, 0, (Button)bindings[5], (ImageView)bindings[3], (ImageView)bindings[2], (TextView)bindings[6], (ImageView)bindings[1], (TextView)bindings[4]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings used on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
