/*
 * Declares the binding type for a layout holding a height Slider, with a bindable
 * ProfileVisibilityViewModel that a concrete subclass sets. The static inflate methods build an
 * instance by inflating one fixed layout resource. The three-argument form passes
 * DataBindingUtil's default component to the four-argument form.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.profile.settings.ProfileVisibilityViewModel;

import com.aa.swipe.R;
import com.google.android.material.slider.Slider;

public abstract class FragmentHeightSliderAttributeBinding extends ViewDataBinding {

    @NonNull
    public final Slider heightSlider;

    /**
     * Protected so a subclass's setViewModel can assign it; getViewModel just returns whatever was
     * last stored, or null.
     */
    @Bindable
    protected ProfileVisibilityViewModel mViewModel;

    public FragmentHeightSliderAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Slider heightSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        // Holds the slider found when the concrete binding mapped the view tree.
        this.heightSlider = heightSlider;
    }

    public abstract void setViewModel(@Nullable
    ProfileVisibilityViewModel viewModel);

    public ProfileVisibilityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHeightSliderAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        // Uses the component last set as default in DataBindingUtil, which is null if none was
        // set.
        return FragmentHeightSliderAttributeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The binding component is passed as a plain Object.
     */
    @Deprecated
    @NonNull
    public static FragmentHeightSliderAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable
        Object component) {
        // Inflates the layout under this fixed resource id. The layout's root must map to a
        // FragmentHeightSliderAttributeBinding, or the returned binding is of the wrong type.
        return ViewDataBinding.<FragmentHeightSliderAttributeBinding>inflateInternal(inflater, R.layout.fragment_height_slider_attribute, root, attachToRoot, component);
    }
}
