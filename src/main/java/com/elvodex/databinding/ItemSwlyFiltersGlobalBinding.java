/*
 * Declares the abstract binding for a global filter item layout with a divider view, a filter
 * image and one view model variable. The subclass implements setViewModel, and the getter returns
 * the stored field. inflate builds the binding from the layout resource.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

public abstract class ItemSwlyFiltersGlobalBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView globalFilter;
    /**
     * Written only through the subclass's setViewModel, so it stays null until that is called.
     */
    protected SwlyFiltersViewModel mViewModel;
    public ItemSwlyFiltersGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView globalFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.globalFilter = globalFilter;
    }
    @NonNull
    public static ItemSwlyFiltersGlobalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSwlyFiltersGlobalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding mapped to this layout resource is not
        // an ItemSwlyFiltersGlobalBinding.
        return (ItemSwlyFiltersGlobalBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_swly_filters_global, root, attachToRoot, component);
    }
    public abstract void setViewModel(@Nullable SwlyFiltersViewModel viewModel);

    public SwlyFiltersViewModel getViewModel() {
        return mViewModel;
    }

}
