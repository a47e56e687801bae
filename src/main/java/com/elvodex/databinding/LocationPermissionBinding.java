/*
 * Abstract base binding for the location_prompt layout, exposing its cancel and settings buttons.
 * Inflation always produces a detached view: inflateWithComponent passes a null parent and
 * attachToRoot false. The caller must add the root view itself, and because no parent is given,
 * the layout's root layout parameters are not applied.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class LocationPermissionBinding extends ViewDataBinding {

    @NonNull
    public final Button locationCancelButton;
    @NonNull
    public final Button locationSettingsButton;

    /**
     * Stores both buttons as passed after handing the first three arguments to ViewDataBinding.
     */
    public LocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button locationCancelButton, Button locationSettingsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationCancelButton = locationCancelButton;
        this.locationSettingsButton = locationSettingsButton;
    }

    @NonNull
    public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null when none has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LocationPermissionBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object component) {
        // The cast holds only if data binding maps location_prompt to a subclass of this type.
        return (LocationPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.location_prompt, null, false, component);
    }
}
