/*
 * Declares the abstract binding for a navigation layout holding one swipe icon view and a
 * protected SwiperViewModel slot; subclasses pass the located icon through the constructor.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class SwipeNavBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @NonNull
    public final ImageView navSwipe;
    protected SwiperViewModel mViewmodel;

    public SwipeNavBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView navSwipe
    ) {
            super(bindingComponent, root, localFieldCount);
            this.navSwipe = navSwipe;
        }
}
