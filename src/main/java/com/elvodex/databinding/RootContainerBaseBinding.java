/*
 * Declares a base binding for view_toggle_item with no views and no variables. It passes its
 * constructor arguments to ViewDataBinding and offers three inflate overloads, all ending in the
 * four-argument form that calls inflateInternal with R.layout.view_toggle_item.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Base of the bindings of view_toggle_item (RootContainerBinding): the views it finds and the variables it binds.
 */
public abstract class RootContainerBaseBinding extends ViewDataBinding {
    protected RootContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RootContainerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RootContainerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The other two overloads delegate here, passing the default component.
        return ViewDataBinding.<RootContainerBaseBinding>inflateInternal(inflater, R.layout.view_toggle_item, root, attachToRoot, component);
    }

    @NonNull
    public static RootContainerBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the inflated root unattached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
