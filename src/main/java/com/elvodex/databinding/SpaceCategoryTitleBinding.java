/*
 * Binds one title string into a text view. setTitle and invalidateAll mark dirty bits and request
 * a rebind; executeBindings later takes and clears those bits under the same lock and updates only
 * what they name.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SpaceCategoryTitleBinding extends SpaceCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means the title was set, bit 2 means a full bind from invalidateAll(). Starting at -1 forces the
     * first pass to do both.
     */
    private long mDirtyFlags = -1;
    public SpaceCategoryTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings gets one slot, no includes and no id map, and slot 0 is the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SpaceCategoryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // With no observed local fields, onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[0]
        );

        this.spaceCategoryTitle.setTag(null);
        this.setRootTag(root);
        // invalidate all
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {

        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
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
            // Assigns 2 rather than OR-ing it, and 2 falls in both masks of executeBindings, so
            // the next pass sets both the text and the text appearance.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits inside the lock means a setTitle that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        String title = mTitle;

        // Example: after setTitle alone the flags are 1, so 1 & 3 is nonzero and the text is set,
        // while 1 & 2 is zero and the appearance is skipped.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.spaceCategoryTitle, title);
        }
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.setTextAppearanceIfValid(this.spaceCategoryTitle, R.attr.textAppearanceBodyMedium);
        }
    }
}
