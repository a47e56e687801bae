/*
 * Binds a layout with a text view, two switches and a list view inside a ConstraintLayout root,
 * with no variables and no binding expressions. The views are found by id through sViewsWithIds,
 * cast, and passed to DebugOverrideDialogBinding, which holds them. The dirty-flag methods only
 * record whether a pass is pending, since executeBindings has nothing to set.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SwitchSettingsBindingImpl extends DebugOverrideDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. The casts in the private constructor must
        // use the same indices: 1 for the text view, 2 and 3 for the switches and 4 for the list
        // view.
        sViewsWithIds.put(com.aa.swipe.R.id.app_name_replacement, 1);
        sViewsWithIds.put(com.aa.swipe.R.id.middlegame_switch, 2);
        sViewsWithIds.put(com.aa.swipe.R.id.name_copy_switch, 3);
        sViewsWithIds.put(com.aa.swipe.R.id.endgame_modal_attribute_list, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SwitchSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwitchSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered in this binding.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ListView) bindings[4]
            , (Switch) bindings[2]
            , (Switch) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With only flag 0x1 defined, this just marks one pass as pending so
            // hasPendingBindings returns true until it runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to apply. A pass only clears the flags, so hasPendingBindings()
            // then reports no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
