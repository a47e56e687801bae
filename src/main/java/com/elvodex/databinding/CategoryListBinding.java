/*
 * Holds the RecyclerView of a category list layout and the filters view model bound to it.
 * Subclasses supply setViewModel, which stores the model in mViewModel for getViewModel to return.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

public abstract class CategoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryRecyclerView;
    /**
     * Protected so that the concrete binding can assign it when setViewModel is called.
     */
    protected SwlyFiltersViewModel mViewModel;

    public CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
    }
    public abstract void setViewModel(SwlyFiltersViewModel viewModel);

    public SwlyFiltersViewModel getViewModel() {
        return mViewModel;
    }
}
