/*
 * Binds a Category's name to categoryView in a filters list item. setCategory stores the value,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4. executeBindings acts when
 * either bit is set, which is mask 0x5. The view model is stored but no binding here reads it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swly.categories.model.Category;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

public class ItemSwlyFiltersCategoryBindingImpl extends CategoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because both views are reached through binding tags, which gives the 2 slots requested
     * below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSwlyFiltersCategoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings()
    {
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public void setCategory(Category Category) {
            this.mCategory = Category;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        @Override
        public void setViewModel(SwlyFiltersViewModel ViewModel) {
            // Only stores the value and sets no bit and requests no rebind, because
            // executeBindings reads only mCategory.
            this.mViewModel = ViewModel;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // update sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        Category category = mCategory;

        java.lang.String categoryName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null category leaves categoryName null, and that null is passed to setText.
                // Example: setCategory(c) where c.getName() returns "Music" sets 0x1; 0x1 & 0x5 is
                // nonzero, so categoryView shows Music.
                if (category != null) {
                    categoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, categoryName);
        }
    }

    private ItemSwlyFiltersCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // categoryView is the slot 1 view stored by the superclass constructor, so its tag can be
        // cleared only after super returns.
        this.categoryView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
