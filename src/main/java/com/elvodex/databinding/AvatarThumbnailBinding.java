/*
 * Binds one circle image view to two inputs, a gender and a thumbnail string, and loads the image
 * through the user thumbnail adapter of the binding component. Each setter stores its value, sets
 * its own dirty bit under the object lock and requests a rebind. executeBindings later takes and
 * clears the bits and, if any is set, passes both current values to the adapter in a single call.
 */
package com.elvodex.databinding;

import android.view.View;

public class AvatarThumbnailBinding extends com.elvodex.databinding.ThumbnailGenderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }
    @androidx.annotation.NonNull
    private final de.hdodenhof.circleimageview.CircleImageView thumbnailView;

    // dirty flag
    private long dirtyFlags = -1L;

    public AvatarThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings
        (bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private AvatarThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0);

        // Requires a non-null binding component, because executeBindings fetches the thumbnail
        // adapter from it on every pass.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter.class);
        this.thumbnailView = (de.hdodenhof.circleimageview.CircleImageView) bindings[0];
        this.thumbnailView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setGender(com.aa.swipe.network.domains.profile.model.Gender Gender) {

        this.mGender = Gender;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(java.lang.String Thumbnail) {

        this.mThumbnail = Thumbnail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aa.swipe.network.domains.profile.model.Gender gender = mGender;
        java.lang.String thumbnail = mThumbnail;

        // Mask 0x7 covers the gender bit (0x1), the thumbnail bit (0x2) and the invalidateAll bit
        // (0x4); for example a lone setThumbnail leaves 0x2, and 0x2 & 0x7 = 2, so the image is
        // reloaded with whatever gender is currently stored.
        if ((dirtyFlags & 0x7L) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter()
                .loadThumbnail(this.thumbnailView, thumbnail, gender, null, 0);
        }
    }
}
