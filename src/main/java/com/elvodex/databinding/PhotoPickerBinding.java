/*
 * Links a photo-picker layout to a GroupSpaceViewModel: a DynamicColumnRecyclerView for the
 * photos, cancel and proceed buttons, a progress bar and a text view. Subclasses implement
 * setGroupSpaceViewModel to store and bind the model, and getGroupSpaceViewModel reads back the
 * stored field.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;

public abstract class PhotoPickerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.aa.swipe.ui.DynamicColumnRecyclerView photoPicker;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton photoPickerCancelCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton photoPickerProceedCta;
    @NonNull
    public final android.widget.ProgressBar progressBar4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView20;
    // variables
    protected GroupSpaceViewModel mGroupSpaceViewModel;

    public PhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aa.swipe.ui.DynamicColumnRecyclerView photoPicker
        , androidx.appcompat.widget.AppCompatButton photoPickerCancelCta
        , androidx.appcompat.widget.AppCompatButton photoPickerProceedCta
        , android.widget.ProgressBar progressBar4
        , androidx.appcompat.widget.AppCompatTextView textView20
        ) {
        // The base ViewDataBinding must be set up first; only then are the view fields assigned,
        // and they stay fixed afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoPicker = photoPicker;
        this.photoPickerCancelCta = photoPickerCancelCta;
        this.photoPickerProceedCta = photoPickerProceedCta;
        this.progressBar4 = progressBar4;
        this.textView20 = textView20;
    }
    // abstract setters
    public abstract void setGroupSpaceViewModel(GroupSpaceViewModel GroupSpaceViewModel);

    /**
     * Returns mGroupSpaceViewModel as stored; it is null until a subclass assigns it, so callers
     * should allow for that.
     */
    public GroupSpaceViewModel getGroupSpaceViewModel() {
        return mGroupSpaceViewModel;
    }
}
