/*
 * Loads up to three profile thumbnails into round image views through the
 * UserThumbnailBindingAdapter supplied by the DataBindingComponent. Each thumbnail setter and the
 * blur setter stores its value, sets its own dirty bit and schedules a rebind. executeBindings
 * then reloads only the views whose URL bit, the blur bit or the full-refresh bit is set. The blur
 * flag is shared, so changing it reloads all three views.
 */
package com.elvodex.databinding;

import android.view.View;

public class PopularLikesClusterViewBindingImpl extends TopLikesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 4 is the indicator card. Indexes 0 to 3 are tagged views found without this map.
        sViewsWithIds.put(com.aa.swipe.R.id.whoLikesYouIndicator, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopularLikesClusterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots, indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopularLikesClusterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Checks up front for a component, since executeBindings calls the thumbnail adapter
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLikeOne.setTag(null);
        this.topLikeThree.setTag(null);
        this.topLikeTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, which is included in all three masks in
                // executeBindings.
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
        this.mThumbnailOne = ThumbnailOne;
        synchronized(this) {
            // 0x1 is only in the 0x15 mask, so only topLikeOne is reloaded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setThumbnailThree(@androidx.annotation.Nullable String ThumbnailThree) {
        this.mThumbnailThree = ThumbnailThree;
        synchronized(this) {
            // 0x8 is only in the 0x1c mask, so only topLikeThree is reloaded.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setThumbnailTwo(@androidx.annotation.Nullable String ThumbnailTwo) {
        this.mThumbnailTwo = ThumbnailTwo;
        synchronized(this) {
            // 0x2 is only in the 0x16 mask, so only topLikeTwo is reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setShouldBlurThumbnails(@androidx.annotation.Nullable java.lang.Boolean ShouldBlurThumbnails) {
        this.mShouldBlurThumbnails = ShouldBlurThumbnails;
        synchronized(this) {
            // 0x4 is in all three masks, so every thumbnail is reloaded with the new blur setting.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String thumbnailOne = mThumbnailOne;
        java.lang.String thumbnailTwo = mThumbnailTwo;
        java.lang.Boolean shouldBlurThumbnails = mShouldBlurThumbnails;
        java.lang.String thumbnailThree = mThumbnailThree;
        // 0x15 is 0x10, 0x4 and 0x1 combined. Example: after setThumbnailOne alone the flags are
        // 0x1, which matches this mask but neither 0x1c nor 0x16.
        if ((dirtyFlags & 0x15L) != 0) {
            // null and 0 are fixed arguments. A null URL goes to the adapter as is.
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.topLikeOne, thumbnailOne, null, shouldBlurThumbnails, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.topLikeThree, thumbnailThree, null, shouldBlurThumbnails, 0);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.topLikeTwo, thumbnailTwo, null, shouldBlurThumbnails, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: thumbnailOne
        0x2L: thumbnailTwo
        0x4L: shouldBlurThumbnails
        0x8L: thumbnailThree
        0x10L: invalidate all
    flag mapping end*/
}
