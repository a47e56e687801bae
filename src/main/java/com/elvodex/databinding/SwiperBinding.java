/*
 * Abstract binding for a swiping screen: a RecyclerView of users, "no", "yes" and "super"
 * overlays, and a large rewind image inside its container. It keeps a layout-types value and a
 * swiper view model as protected fields for subclasses. Only the view model has an abstract setter
 * and a public getter here.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SwiperBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout overlayNo;
    @NonNull
    public final android.widget.ImageView overlaySuper;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout overlayYes;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rewindImageAndTextContainer;
    @NonNull
    public final android.widget.ImageView rewindImgLarge;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView userRecycler;
    // variables
    protected layout.LayoutTypes mLayoutTypes;
    protected com.aa.swipe.swiper.viewmodel.SwiperViewModel mViewModel;

    /**
     * Each view is stored exactly as passed, so the caller's argument order decides which view
     * ends up in which field.
     */
    public SwiperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout overlayNo
        , android.widget.ImageView overlaySuper
        , androidx.constraintlayout.widget.ConstraintLayout overlayYes
        , androidx.constraintlayout.widget.ConstraintLayout rewindImageAndTextContainer
        , android.widget.ImageView rewindImgLarge
        , androidx.recyclerview.widget.RecyclerView userRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.overlayNo = overlayNo;
        this.overlaySuper = overlaySuper;
        this.overlayYes = overlayYes;
        this.rewindImageAndTextContainer = rewindImageAndTextContainer;
        this.rewindImgLarge = rewindImgLarge;
        this.userRecycler = userRecycler;
    }

    public abstract void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel ViewModel);

    public com.aa.swipe.swiper.viewmodel.SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
