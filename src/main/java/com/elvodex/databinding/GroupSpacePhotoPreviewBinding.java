/*
 * Binds a small photo preview with a close button to a group space view model. The constructor
 * takes three views from the layout, builds one click callback and marks everything dirty.
 * executeBindings later rounds the image corners and attaches that callback. The view model is
 * only stored and is never read during binding: onClick fetches it at tap time and, if it is set,
 * dispatches the photo-preview-close action to it. Dirty bits live in mDirtyFlags under the
 * instance lock, with bit 0x1 for the view model and bit 0x2 for a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;

public class GroupSpacePhotoPreviewBinding extends SmallPhotoPreviewLayoutBinding
    implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCloseCallback;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public GroupSpacePhotoPreviewBinding(DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Three slots are expected: slot 0 is the root FrameLayout, and slots 1 and 2 are the
        // image and close button handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GroupSpacePhotoPreviewBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tags only served mapBindings to locate these views, so they are cleared once the
        // views are mapped.
        mboundView0.setTag(null);
        this.smallImagePreview.setTag(null);
        this.smallImagePreviewCloseBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new ClickCallback(this, 1);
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
                // Only bit 0x2 is set, so a full rebind re-applies the corner radii and the
                // listener but carries no view-model bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGroupSpaceViewModel(GroupSpaceViewModel groupSpaceViewModel) {
        this.mGroupSpaceViewModel = groupSpaceViewModel;
        synchronized(this) {
            // Bit 0x1 alone matches no branch in executeBindings, so the rebind requested here
            // changes no views; the new model is picked up on the next click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // small_image_preview_close_btn
        final MviViewModel groupSpaceViewModel = mGroupSpaceViewModel;
        // groupSpaceViewModel != null
        boolean groupSpaceViewModelJavaLangObjectNull = false;

        // A tap before setGroupSpaceViewModel is called, or after null is passed to it, does
        // nothing.
        groupSpaceViewModelJavaLangObjectNull = (groupSpaceViewModel) != (null);
        if (groupSpaceViewModelJavaLangObjectNull) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoPreviewClosePressed.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, so setting the view model never re-applies the radius or
        // the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setAllCornerRadii(this.smallImagePreview, this.smallImagePreview.getResources().getDimension(R.dimen.radius_large));
            this.smallImagePreviewCloseBtn.setOnClickListener(mCloseCallback);
        }
    }
    // flag mapping
        // flag 0 (0x1L): groupSpaceViewModel
}
