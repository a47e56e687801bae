/*
 * Holds typed references to the views of a photo-cropping screen: cancel and done texts, a crop
 * view, six thumbnail images inside one linear layout, a progress bar and a text for the selected
 * photo number. The concrete subclass implements setViewModel, and getViewModel returns whatever
 * mViewModel holds, so it stays null until a subclass assigns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.photocrop.PhotoCropViewModel;

import com.canhub.cropper.CropImageView;

public abstract class CropPhotosBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final TextView done;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final LinearLayout photoThumbnails;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final TextView selectedPhotoNumber;
    /**
     * Protected so subclasses can assign it in setViewModel; this class only reads it.
     */
    protected PhotoCropViewModel mViewModel;

    /**
     * The views arrive already resolved from the inflated layout and are kept in final fields, so
     * they never change for the life of this binding; _localFieldCount tells the base class how
     * many observable fields to track.
     */
    public CropPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel, CropImageView cropImageView, TextView done, ImageView image1
        , ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6
        , LinearLayout photoThumbnails, ProgressBar progressIndicator, TextView selectedPhotoNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.cropImageView = cropImageView;
        this.done = done;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.photoThumbnails = photoThumbnails;
        this.progressIndicator = progressIndicator;
        this.selectedPhotoNumber = selectedPhotoNumber;
    }

    /**
     * Subclasses apply the view model to the views above; passing null is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable PhotoCropViewModel ViewModel);

    public PhotoCropViewModel getViewModel() {
        return mViewModel;
    }
}
