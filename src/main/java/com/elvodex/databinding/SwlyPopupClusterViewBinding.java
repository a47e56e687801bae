/*
 * Shows up to three user thumbnails, each given as a string through its own setter. Each setter
 * records its own dirty bit, and executeBindings reloads only the image views whose bit or the
 * invalidate-all bit is set, so changing one thumbnail does not reload the other two. No field is
 * observed, so the setters and invalidateAll are the only triggers for a pass.
 */
package com.elvodex.databinding;

import android.view.View;

/**
 * Binding of swly_popup_cluster_view (TopLikesBinding3): loads three thumbnails into its circle
 * image views, as popular_likes_cluster_view's PopularLikesClusterViewBindingImpl does without the blur variable.
 */
public class SwlyPopupClusterViewBinding extends TopLikesBinding3 {

    /**
     * No includes and no id-only views, so mapBindings fills the five slots from tagged views
     * alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SwlyPopupClusterViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwlyPopupClusterViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Every load in executeBindings goes through the component's UserThumbnailBindingAdapter,
        // so the component must provide it.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.topLikeOne.setTag(null);
        this.topLikeThree.setTag(null);
        this.topLikeTwo.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which loads all three thumbnails.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so it replaces the other bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setThumbnailOne(@androidx.annotation.Nullable String ThumbnailOne) {
        // Only the dirty bit is updated under the lock; the string itself is read later by
        // executeBindings.
        this.mThumbnailOne = ThumbnailOne;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setThumbnailThree(@androidx.annotation.Nullable String ThumbnailThree) {
        this.mThumbnailThree = ThumbnailThree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setThumbnailTwo(@androidx.annotation.Nullable String ThumbnailTwo) {
        this.mThumbnailTwo = ThumbnailTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter called during the pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once, so every load in this pass uses the same strings even if a
        // setter runs meanwhile.
        java.lang.String thumbnailOne = mThumbnailOne;
        java.lang.String thumbnailTwo = mThumbnailTwo;
        java.lang.String thumbnailThree = mThumbnailThree;
        // 0x11 = 0x1 | 0x10: thumbnailOne or invalidate all.
        if ((dirtyFlags & 0x11L) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.topLikeOne, thumbnailOne, null, null, 0);
        }
        // 0x18 = 0x8 | 0x10: thumbnailThree or invalidate all.
        if ((dirtyFlags & 0x18L) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.topLikeThree, thumbnailThree, null, null, 0);
        }
        // 0x12 = 0x2 | 0x10: thumbnailTwo or invalidate all.
        if ((dirtyFlags & 0x12L) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.topLikeTwo, thumbnailTwo, null, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: thumbnailOne
        0x2L: thumbnailTwo
        0x8L: thumbnailThree
        0x10L: invalidate all
    flag mapping end*/
}
