/*
 * Holds typed references to a range slider and its low and high value labels, plus the profile
 * visibility view model that a subclass binds. The static inflate methods inflate the height range
 * slider layout and return its binding. The three-argument form delegates to the four-argument
 * one, using the default binding component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.profile.settings.ProfileVisibilityViewModel;

import com.aa.swipe.R;
import com.google.android.material.slider.RangeSlider;

public abstract class HeightSliderBinding extends ViewDataBinding {

    @NonNull
    public final RangeSlider heightSlider;

    @NonNull
    public final TextView rangeSliderHighValue;

    @NonNull
    public final TextView rangeSliderLowValue;

    /**
     * Set by the subclass's setViewModel and returned as-is by getViewModel.
     */
    protected ProfileVisibilityViewModel mViewModel;

    public HeightSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RangeSlider heightSlider, TextView rangeSliderHighValue,
            TextView rangeSliderLowValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heightSlider = heightSlider;
        this.rangeSliderHighValue = rangeSliderHighValue;
        this.rangeSliderLowValue = rangeSliderLowValue;
    }

    public abstract void setViewModel(ProfileVisibilityViewModel viewModel);

    public ProfileVisibilityViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static HeightSliderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeightSliderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the fixed layout and attaches it to root only when attachToRoot
        // is true.
        return inflateInternal(inflater, R.layout.fragment_height_range_slider_attribute, root, attachToRoot, component);
    }
}
