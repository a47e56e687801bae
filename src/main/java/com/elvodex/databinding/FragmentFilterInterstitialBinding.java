/*
 * Abstract binding base that stores the root LinearLayout and a protected view-model reference for
 * subclasses to fill in and read.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.filter.viewmodel.FilterInterstitialViewModel;

/**
 * Exposes only the root LinearLayout. No setter for mViewModel is declared in this class.
 */
public abstract class FragmentFilterInterstitialBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootContainer;
    protected FilterInterstitialViewModel mViewModel;

    /**
     * _localFieldCount is how many observables a subclass may register with ViewDataBinding.
     */
    public FragmentFilterInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
    }
}
