/*
 * Abstract binding for the activity_rso layout that exposes its image view and text view as public
 * final fields and creates instances through static inflate methods. Every inflate overload ends
 * in the four-argument one, which asks ViewDataBinding.inflateInternal to inflate the layout and
 * return its binding. The shorter overloads supply the default component from DataBindingUtil.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.aa.swipe.R;

/**
 * Base of the bindings of activity_rso (ConstraintImageTextBinding): the views it finds and the variables it binds.
 */
public abstract class ConstraintBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView view1;

    @NonNull
    public final TextView rsoText;

    /**
     * Stores the two views a subclass maps, unchanged, and passes _localFieldCount straight to
     * ViewDataBinding.
     */
    protected ConstraintBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView view1
            , TextView rsoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.rsoText = rsoText;
    }

    @NonNull
    public static ConstraintBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConstraintBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ConstraintBindingBase>inflateInternal(inflater, R.layout.activity_rso, root, attachToRoot, component);
    }

    @NonNull
    public static ConstraintBindingBase inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the layout is inflated without being attached to any
        // container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
