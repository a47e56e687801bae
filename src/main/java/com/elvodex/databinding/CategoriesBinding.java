/*
 * Binds the category list layout: a ConstraintLayout root plus one RecyclerView handed to
 * CategoryListBinding. No expression in this binding reads the view model or observes any field.
 * As a result, executeBindings only clears the dirty bit and onFieldChange always returns false.
 * The sole flag, 0x2, is set by invalidateAll.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

public class CategoriesBinding extends CategoryListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the view found by this id into slot 1, the RecyclerView; slot 0 is the root.
        sViewsWithIds.put(2131362122, 1);
    }


    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;


    public CategoriesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SwlyFiltersViewModel swlyFiltersViewModel) {
        // Only stores the view model; no dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.mViewModel = swlyFiltersViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
