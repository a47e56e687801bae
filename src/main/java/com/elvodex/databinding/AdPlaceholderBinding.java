/*
 * Binds a layout made of a FrameLayout container and a VideoControlsView and exposes both as
 * fields. Both inflate methods end in ViewDataBinding.inflateInternal with R.layout.view_video_ad;
 * inflate gets there by passing the default binding component to inflateWithComponent.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.ads.view.VideoControlsView;

/**
 * Holds the ad placeholder container and its video controls. It has no variables to set.
 */
public abstract class AdPlaceholderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout adPlaceholder;

    @NonNull
    public final VideoControlsView adVideoControls;

    /**
     * Stores the two views only after the base constructor has recorded the component, root view
     * and local field count.
     */
    public AdPlaceholderBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, VideoControlsView videoControlsView) {
        super(bindingComponent, view, localFieldCount);
        this.adPlaceholder = frameLayout;
        this.adVideoControls = videoControlsView;
    }

    /**
     * Lets callers inflate without choosing a component. attachToRoot decides whether the inflated
     * root is added to viewGroup.
     */
    @NonNull
    public static AdPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdPlaceholderBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast relies on this layout resource being generated as an AdPlaceholderBinding.
        return (AdPlaceholderBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_ad, viewGroup, attachToRoot, component);
    }
}
