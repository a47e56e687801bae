/*
 * Holds a single divider view from an inflated layout together with the view model bound to it.
 * Subclasses implement setViewModel, and getViewModel returns the field that the subclass stores.
 */
package com.elvodex.databinding;

import android.view.View;

public abstract class BackToTopDividerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.view.View backToTopDivider;
    protected com.aa.swipe.swiper.viewmodel.SwiperViewModel mViewModel;

    public BackToTopDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.view.View backToTopDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToTopDivider = backToTopDivider;
    }

    public abstract void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel ViewModel);

    /**
     * Returns the model last stored in mViewModel, which is null until a value is stored.
     */
    public com.aa.swipe.swiper.viewmodel.SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
