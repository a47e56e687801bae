/*
 * Abstract binding for the swiper toggle root layout: it exposes the SwiperToggleView child and
 * holds the swiper view model variable, whose setter each concrete binding supplies. Both inflate
 * helpers go through ViewDataBinding.inflateInternal with no parent and without attaching, and
 * that call yields the concrete binding for the layout. The one-argument form uses the default
 * DataBindingComponent.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swiper.toggle.view.SwiperToggleView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class ViewSwiperToggleRootBinding extends ViewDataBinding {

    @NonNull
    public final SwiperToggleView swiperToggleView;

    /**
     * Written by the concrete setViewmodel and read back through getViewmodel.
     */
    protected SwiperViewModel mViewmodel;

    public ViewSwiperToggleRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                SwiperToggleView swiperToggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swiperToggleView = swiperToggleView;
    }

    public abstract void setViewmodel(SwiperViewModel swiperViewModel);

    public SwiperViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ViewSwiperToggleRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSwiperToggleRootBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflated without a parent, so the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_swiper_toggle_root, null, false, component);
    }
}
