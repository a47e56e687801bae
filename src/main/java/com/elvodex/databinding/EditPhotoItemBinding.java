/*
 * Gives a concrete subclass direct references to the five views of one editable photo slot, plus
 * two bound variables: a display position and an EditUserPhotosViewModel. The subclass implements
 * both abstract setters. The getters here only read back mDisplayOrder and
 * mEditUserPhotoViewModel, so a setter must store into those fields for its getter to return the
 * value.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EditPhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final View highlight;
    @NonNull
    public final RoundedImageView photo;
    @NonNull
    public final ImageView photoPrompt;
    @NonNull
    public final ProgressBar uploadInProgress;
    /**
     * Holds 0 until something assigns it, and nothing in this class does; getDisplayOrder()
     * returns it as stored.
     */
    protected int mDisplayOrder;
    protected EditUserPhotosViewModel mEditUserPhotoViewModel;
    /**
     * Hands localFieldCount, the number of observable fields the subclass tracks, to
     * ViewDataBinding unchanged, then keeps each view as passed so callers reach them without
     * findViewById.
     */
    public EditPhotoItemBinding(Object component, View root, int localFieldCount
        , ImageView close
        , View highlight
        , RoundedImageView photo
        , ImageView photoPrompt
        , ProgressBar uploadInProgress
    ) {
        super(component, root, localFieldCount);
        this.close = close;
        this.highlight = highlight;
        this.photo = photo;
        this.photoPrompt = photoPrompt;
        this.uploadInProgress = uploadInProgress;
    }
    public abstract void setDisplayOrder(int DisplayOrder);

    public int getDisplayOrder() {
        return mDisplayOrder;
    }
    public abstract void setEditUserPhotoViewModel(EditUserPhotosViewModel EditUserPhotoViewModel);

    public EditUserPhotosViewModel getEditUserPhotoViewModel() {
        return mEditUserPhotoViewModel;
    }
}
