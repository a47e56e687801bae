/*
 * Concrete binding whose constructor maps the views once. It keeps slot 0, the root
 * ConstraintLayout, to itself and passes slots 1 to 7 (text views, constraint layouts and a plain
 * View) to DeletePromptBinding. It has no variables and no observable fields. invalidateAll,
 * hasPendingBindings and executeBindings therefore only set, test and clear a single dirty bit.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of bottom_sheet_replace_delete_prompt, the layout DeletePromptBinding inflates. No variables:
 * it only finds the eight views, slot 0 the root.
 */
public class BottomSheetReplaceDeletePromptBinding extends DeletePromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, so hasPendingBindings reports work even before the constructor's invalidateAll
     * runs; invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetReplaceDeletePromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots mapBindings fills; sIncludes and sViewsWithIds are null, so
        // there are no include bindings to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BottomSheetReplaceDeletePromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slots 1 to 7 are cast in the order the superclass constructor
        // expects, and if a layout change puts a different view type in a slot, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then tags the root with this binding so
        // that DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
