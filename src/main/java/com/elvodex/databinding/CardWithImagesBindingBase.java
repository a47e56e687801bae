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
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base of the bindings of item_pym_profile (CardWithImagesBinding): the views it finds and the variables it binds.
 */
public abstract class CardWithImagesBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView view2;

    @NonNull
    public final AppCompatImageView view1;

    @NonNull
    public final TextView view3;

    @NonNull
    public final ImageView view4;

    protected CardWithImagesBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView view2
            , AppCompatImageView view1
            , TextView view3
            , ImageView view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view2 = view2;
        this.view1 = view1;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    public static CardWithImagesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardWithImagesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CardWithImagesBindingBase>inflateInternal(inflater, 2131558662, root, attachToRoot, component);
    }

    @NonNull
    public static CardWithImagesBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
