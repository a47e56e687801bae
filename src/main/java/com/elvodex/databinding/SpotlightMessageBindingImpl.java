/*
 * Switches a container between two background drawables and shows or hides a plain view according
 * to a nullable compact-mode flag. setCompactMode sets mask bit 0x1 and invalidateAll sets 0x2.
 * Either bit makes executeBindings recompute both views, and a null flag counts as false.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class SpotlightMessageBindingImpl extends SpotlightMessageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the spotlight view is looked up by id, at slot 2; slots 0 and 1 hold the tagged
        // root and the plain view.
        sViewsWithIds.put(R.id.spotlight_view, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;


    /**
     * Narrowed to 0x2 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public SpotlightMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpotlightMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.aa.swipe.ui.spotlightmessage.SpotlightMessageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCompactMode(@Nullable Boolean compactMode) {
        // Sets bit 0x1 and requests a rebind; no property-change notification is sent.
        this.mCompactMode = compactMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean compactMode = mCompactMode;
        boolean compactModeUnboxed = false;
        boolean viewDividerVisible = false;
        Drawable cCompatGetDrawableViewMboundView0AndroidDrawableBackgroundCcc = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read compactMode != null ? compactMode : false
                    compactModeUnboxed = safeUnbox(compactMode);

                if ((dirtyFlags & 0x3L) != 0) {
                    if(compactModeUnboxed) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // For example, compactMode TRUE picks the first resource id and hides the view
                    // at slot 1, while null or FALSE picks the second id and shows it.
                    cCompatGetDrawableViewMboundView0AndroidDrawableBackgroundCcc = AppCompatResources.getDrawable(mboundView0.getContext(), compactModeUnboxed ? 2131230969 : 2131230949);
                    // read !(compactModeUnboxed)
                    viewDividerVisible = !compactModeUnboxed;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, cCompatGetDrawableViewMboundView0AndroidDrawableBackgroundCcc);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView1, viewDividerVisible);
        }
    }
}
