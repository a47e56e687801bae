/*
 * Concrete binding that maps a three-slot view array (root, text, recycler) into
 * StreaksToastBinding and keeps a streaks view model without binding it to any view. The dirty
 * mask starts at -1, invalidateAll sets it to 0x2, and executeBindings clears it wholesale. As a
 * result, hasPendingBindings is true only between an invalidation and the next pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

/**
 * Binding of view_streaks_toast: holds the toast's views and the streaks view model (no expressions;
 * MainActivity fills the text and the grid from the view model's commands).
 */
public class ViewStreaksToastBinding extends StreaksToastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings locates the root, text and recycler only through their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * A value of -1 sets every bit, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewStreaksToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewStreaksToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 must be a TextView and a RecyclerView in the layout, or the casts throw
        // ClassCastException. The 0 declares no observed fields.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.streaksToastText.setTag(null);
        this.streaksToastRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setStreaksViewModel(@Nullable StreaksToastsViewModel streaksViewModel) {
        // The value is only stored: no dirty bit is set and no rebind is requested, since no
        // binding pass reads this field.
        this.mStreaksViewModel = streaksViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This resets the 0x2 bit left by invalidateAll and ends the pass without writing to any
        // view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
