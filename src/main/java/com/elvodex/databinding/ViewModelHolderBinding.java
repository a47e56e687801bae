/*
 * Abstract binding that holds only a GenericViewModel and exposes no views: a subclass's
 * setViewModel stores it in mViewModel, and getViewModel returns it.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.GenericViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {

    protected GenericViewModel mViewModel;

    public ViewModelHolderBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public GenericViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(GenericViewModel genericViewModel);
}
