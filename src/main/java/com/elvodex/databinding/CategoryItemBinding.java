/*
 * Binds one category row to its layout. The static inflate methods build the row through the
 * data-binding runtime and return the concrete binding, which exposes the row's text view. The
 * category and the filters view model sit in protected fields that a concrete subclass fills
 * through the abstract setters, so both getters return null until the matching setter has run.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swly.categories.model.Category;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

public abstract class CategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryView;


    /**
     * Read back by getCategory and written only by the subclass's setCategory, so it stays null
     * before the first call.
     */
    protected Category mCategory;

    /**
     * Holds the same kind of late-set value as mCategory: getViewModel returns it and the
     * subclass's setViewModel assigns it.
     */
    protected SwlyFiltersViewModel mViewModel;


    public CategoryItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView categoryView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryView = categoryView;
    }


    @NonNull
    public static CategoryItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // Passes the default binding component, so callers of the short overload never supply one.
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }


    @Deprecated
    @NonNull
    public static CategoryItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // inflateInternal returns the base type, and the cast relies on the row layout being bound
        // to a subclass of this class.
        return (CategoryItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_swly_filters_category,
                root,
                attachToRoot,
                component
        );
    }


    public abstract void setCategory(@Nullable Category category);


    @Nullable
    public Category getCategory() {
        return mCategory;
    }


    public abstract void setViewModel(@Nullable SwlyFiltersViewModel swlyFiltersViewModel);

    public SwlyFiltersViewModel getViewModel() {
        return mViewModel;
    }

}
