/*
 * Binds a space header layout whose only bound work is fixed styling. On the first pass after
 * invalidateAll it applies three text colours, through setTextColorAttr, to the name, title and
 * subtitle text views. It has no variables or observed fields, so onFieldChange always returns
 * false, and the single dirty bit 0x1 is set only by invalidateAll.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;

public class CommunitiesEmptySpaceLayoutBindingImpl extends SpaceHeaderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Only bit 0x1 is read; the constructor sets -1 and its invalidateAll then narrows the value
     * to 1.
     */
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The colours are applied once per invalidateAll; nothing else sets the bit, so later
        // rebinds skip this block.
        if ((dirtyFlags & 1) != 0) {
            ViewExtensionsKt.setTextColorAttr(this.chatSpaceName, 2130969278);
            ViewExtensionsKt.setTextColorAttr(this.spaceTitle, 2130969280);
            ViewExtensionsKt.setTextColorAttr(this.subTitle, 2130969279);
        }
    }

    public CommunitiesEmptySpaceLayoutBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CommunitiesEmptySpaceLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // With a local field count of 0, nothing is observed. Slot 4 is the ShapeableImageView,
        // the only view located through sViewsWithIds, and no bound value is applied to it.
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.chatSpaceName.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.spaceTitle.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the image view's id at slot 4, so mapBindings locates it by id and fills
        // bindings[4].
        sViewsWithIds.put(2131363495, 4);
    }
}
