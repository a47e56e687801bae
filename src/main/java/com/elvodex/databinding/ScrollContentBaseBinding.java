package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base of the bindings of fragment_boost_summary_dialog_fragment (ScrollContentBinding): the views it finds and the variables it binds.
 */
public abstract class ScrollContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button message;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView buttonContainer;

    @NonNull
    public final ProgressBar layoutBase;

    protected ScrollContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button message
            , TextView subTitle
            , TextView actionButton
            , TextView buttonContainer
            , ProgressBar layoutBase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.subTitle = subTitle;
        this.actionButton = actionButton;
        this.buttonContainer = buttonContainer;
        this.layoutBase = layoutBase;
    }

    @NonNull
    public static ScrollContentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScrollContentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ScrollContentBaseBinding>inflateInternal(inflater, 2131558574, root, attachToRoot, component);
    }

    @NonNull
    public static ScrollContentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
