/*
 * Concrete binding with three mapped slots. Slot 0, the root ConstraintLayout, stays private, and
 * slots 1 and 2 are the ImageButtons handed to YesNoBinding. With no variables and no observable
 * fields, the rebind cycle only moves the dirty flag from set to cleared.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of carousel_gamepad, the layout of YesNoBinding (the game pad asks it as yes_no). No variables:
 * it only finds the two buttons, slot 0 the root.
 */
public class CarouselGamepadBinding extends YesNoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public CarouselGamepadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count for mapBindings: the root plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CarouselGamepadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the casts throw ClassCastException if slot 1 or 2 is no longer an
        // ImageButton.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1], (android.widget.ImageButton) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running it, so executeBindings runs later.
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
        // Nothing observable is registered, so no change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, because there are no expressions to evaluate; after the
            // first pass hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
