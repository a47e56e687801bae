/*
 * Exposes the full-screen image view and two bound variables, the photo item shown and a
 * SwiperViewModel. A subclass supplies the setters, and the getters here just return the protected
 * fields.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import app.feed.items.PhotoItem;

public abstract class FullScreenPhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView fullScreenPhoto;
    protected PhotoItem mPhotoItem;
    protected SwiperViewModel mViewModel;
    /**
     * Stores the image view only after the base class has recorded the component, the root and the
     * count of observed fields.
     */
    public FullScreenPhotoBinding(Object component, View root, int localFieldCount
        , ImageView fullScreenPhoto
    ) {
        super(component, root, localFieldCount);
        this.fullScreenPhoto = fullScreenPhoto;
    }
    public abstract void setPhotoItem(PhotoItem PhotoItem);

    public PhotoItem getPhotoItem() {
        return mPhotoItem;
    }
    public abstract void setViewModel(SwiperViewModel ViewModel);

    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
