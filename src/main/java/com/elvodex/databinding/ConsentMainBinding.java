/*
 * Abstract holder for a consent screen that keeps the content panel, progress bar, save button and
 * toolbar found by the caller. A subclass's setViewModel stores the ConsentMainViewModel, which
 * getViewModel returns.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel;

public abstract class ConsentMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentPanel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it as stored.
     */
    protected ConsentMainViewModel mViewModel;

    public ConsentMainBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout contentPanel, ProgressBar progressBar, TextView saveButton, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.contentPanel = contentPanel;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ConsentMainViewModel consentMainViewModel);

    public ConsentMainViewModel getViewModel() {
        return mViewModel;
    }
}
