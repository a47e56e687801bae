/*
 * Abstract data binding base for R.layout.activity_component_host. It holds four views as final
 * public fields: a FrameLayout, the back ImageView, a LinearLayout and the toolbar header
 * TextView. All three static inflate overloads end in ViewDataBinding.inflateInternal, which
 * creates the concrete binding registered for that layout id.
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
 * Base of the bindings of activity_component_host (CardLayoutBinding): the views it finds and the variables it binds.
 */
public abstract class BaseCardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout view4;

    @NonNull
    public final android.widget.ImageView headerBack;

    @NonNull
    public final android.widget.LinearLayout view1;

    @NonNull
    public final android.widget.TextView toolbarHeader;

    protected BaseCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout view4
            , android.widget.ImageView headerBack
            , android.widget.LinearLayout view1
            , android.widget.TextView toolbarHeader) {
        // The base constructor must run first; it receives the binding component, the root and the
        // count of observable local fields, and the view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.view4 = view4;
        this.headerBack = headerBack;
        this.view1 = view1;
        this.toolbarHeader = toolbarHeader;
    }

    @NonNull
    public static BaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.setDefaultComponent, or null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Deprecated overload for a caller-supplied component; the other two overloads delegate
        // here.
        return ViewDataBinding.<BaseCardLayoutBinding>inflateInternal(inflater, R.layout.activity_component_host, root, attachToRoot, component);
    }

    @NonNull
    public static BaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the caller has to add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
