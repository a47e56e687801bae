/*
 * Binds a single string item to the one TextView that forms the whole layout. setItem stores the
 * string, marks bit 1 and requests a rebind. executeBindings copies the string into the text view
 * when that bit or the full-rebind bit 2 is set.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextItemBinding extends SimpleListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public SingleTextItemBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot: the root view is itself the TextView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind; bit 1 is reserved for setItem.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable String item) {
        this.mItem = item;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String itemText = this.mItem;
        // Mask 3 covers bit 1 (item set) and bit 2 (full rebind). For example, the flags are 2
        // after construction, so the text is written once even if setItem was never called, using
        // whatever mItem holds.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.text1, itemText);
        }
    }

    private SingleTextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[0] is both the root and the text view.
        super(dataBindingComponent, view, 0, (TextView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.text1.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
