/*
 * Holds references to a product row's five views and inflates that row's layout through Android
 * data binding. Both inflate overloads end in ViewDataBinding.inflateInternal with the same layout
 * resource. The three-argument form fills in the default binding component, and the cast assumes
 * the layout maps to a ProductItemBinding subtype.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class ProductItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView badge;
    @NonNull
    public final View guideline;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUnitPrice;

    public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView badge
        , View guideline
        , TextView price
        , TextView tvName
        , TextView tvUnitPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.guideline = guideline;
        this.price = price;
        this.tvName = tvName;
        this.tvUnitPrice = tvUnitPrice;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes whatever DataBindingUtil holds as its default component, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the layout yields a binding of a different type.
        return (ProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_note_package, root, attachToRoot, bindingComponent);
    }

}
