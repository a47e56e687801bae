/*
 * Binds a StickerCategory's title into the single TextView of this layout. setCategory stores the
 * category, marks bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes both bits and writes the title text.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory;

public class StickerCategoryBinding extends StickerCategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public StickerCategoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
                // Any nonzero value makes hasPendingBindings true. 0x2 falls inside the 0x3 mask
                // that executeBindings tests, so the title is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 slots), so there is never
        // a change callback to handle.
        return false;
    }

    @Override
    public void setCategory(StickerCategory category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerCategory category = mCategory;
        long categoryFlags = dirtyFlags & 0x3L;
        // A null category writes null text, so the title clears instead of keeping the previous
        // category's name.
        String categoryName = categoryFlags != 0 && category != null ? category.getTitle() : null;
        if (categoryFlags != 0) {
            TextViewBindingAdapter.setText(this.categoryTitle, categoryName);
        }
    }

    private StickerCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single mapped view at index 0 becomes categoryTitle. The closing invalidateAll makes
        // the first pass write the title.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.categoryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
