/*
 * Shows one image. The URL read from the bound LaunchImage goes to an image adapter that loads it
 * into the root ImageView. setLaunchImage marks flag 0x1 and invalidateAll marks 0x2.
 * executeBindings copies and clears the flags under the lock and calls the adapter once when
 * either bit is set. The adapter is taken from the DataBindingComponent, whose presence the
 * constructor checks.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.auth.model.launchmedia.LaunchImage;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

public class LaunchImageBindingImpl extends LaunchImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView mboundView0;

    public LaunchImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped: index 0, the root ImageView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LaunchImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Makes construction fail when no DataBindingComponent was given, instead of failing later
        // at the adapter call in executeBindings.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLaunchImage(@Nullable LaunchImage launchImage) {
        this.mLaunchImage = launchImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the setters elsewhere in this package, this one does not call
        // notifyPropertyChanged; it only marks the flag and requests a rebind.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // url handed to the image adapter
        java.lang.String launchImageLaunchImageUrlViewModelGetLaunchImageStringUrl = null;
        // launchImage.stringUrl
        java.lang.String launchImageLaunchImageUrl = null;
        // launchImage
        LaunchImage launchImage = mLaunchImage;

        if ((dirtyFlags & 0x3L) != 0) {
            // read launchImage.stringUrl
            launchImageLaunchImageUrl = (launchImage != null) ? launchImage.getUrl() : null;

            launchImageLaunchImageUrlViewModelGetLaunchImageStringUrl = launchImageLaunchImageUrl;
        }
        // Both 0x1 and 0x2 fall inside 0x3, so the first pass after invalidateAll and every later
        // setLaunchImage reload the image; the other three adapter arguments are always null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.mboundView0, null, launchImageLaunchImageUrlViewModelGetLaunchImageStringUrl, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): launchImage
        flag 1 (0x2L): null
    flag mapping end*/
}
