/*
 * Binds a layout with a ConstraintLayout root, filling three views of VoiceOptInBinding. All three
 * are found by view id, and no expression is bound. As a result, executeBindings only clears the
 * single dirty bit that invalidateAll sets, and onFieldChange always returns false.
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

public class StreakProgressBinding extends VoiceOptInBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps three view ids to slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(2131362383, 1);
        sViewsWithIds.put(2131362382, 2);
        sViewsWithIds.put(2131361993, 3);
    }


    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public StreakProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L)
                return false;
            return true;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set, so hasPendingBindings is true just between invalidateAll
            // and the next executeBindings.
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
        // Nothing to push to the views, so only the pending bit is cleared.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private StreakProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slots go to VoiceOptInBinding in its parameter order: the TextView
        // from slot 3, the Button from 2 and the ImageView from 1.
        super(bindingComponent, root, 0, (TextView)bindings[3], (Button)bindings[2], (ImageView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
