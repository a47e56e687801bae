/*
 * Abstract binding for a country row built from the item_country_code layout, exposing its code
 * text, country name text and flag image as final view fields. Both inflate overloads end in
 * inflateInternal, and the three-argument one supplies the default binding component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.aa.swipe.R;

public abstract class CountryItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView code;
    @NonNull
    public final TextView countryName;
    @NonNull
    public final ImageView flag;
    public CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView code
        , TextView countryName
        , ImageView flag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.countryName = countryName;
        this.flag = flag;
    }
    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the component set through DataBindingUtil, so callers need not choose one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal building the binding for item_country_code;
        // attachToRoot decides whether the inflated row is added to root.
        return (CountryItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_country_code, root, attachToRoot, component);
    }

}
