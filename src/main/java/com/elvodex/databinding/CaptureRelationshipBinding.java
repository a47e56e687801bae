/*
 * Gives typed access to the views of the fragment_capture_relationship layout and to the
 * CaptureRelationshipViewModel bound to it. Callers get an instance from a static inflate
 * overload, which returns the concrete binding the data binding library builds for that layout,
 * and then pass a model to setViewModel. A subclass implements that setter and stores the model in
 * mViewModel, which getViewModel returns.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel;

public abstract class CaptureRelationshipBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup captureRelationshipRadioGroup;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final TextView skip;
    /**
     * Stays null until a subclass's setViewModel assigns it, so getViewModel returns null before
     * then.
     */
    protected CaptureRelationshipViewModel mViewModel;

    /**
     * n goes to ViewDataBinding as the number of observable local fields this binding tracks; the
     * five views are kept in final fields.
     */
    public CaptureRelationshipBinding(Object o, View view, int n, RadioGroup captureRelationshipRadioGroup, Button continueBtn, ProgressBar progressIndicator, TextView prompt, TextView skip) {
        super(o, view, n);
        this.captureRelationshipRadioGroup = captureRelationshipRadioGroup;
        this.continueBtn = continueBtn;
        this.progressIndicator = progressIndicator;
        this.prompt = prompt;
        this.skip = skip;
    }

    /**
     * component is the DataBindingComponent supplying binding adapters, and attachToRoot says whether the root is
     * attached to viewGroup.
     */
    @Deprecated
    @NonNull
    public static CaptureRelationshipBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // The cast succeeds only if the binding created for this layout is a
        // CaptureRelationshipBinding subclass; component supplies the binding adapters.
        return (CaptureRelationshipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_capture_relationship, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static CaptureRelationshipBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Fills in the application-wide default component and delegates to the deprecated
        // four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(final CaptureRelationshipViewModel mViewModel);

    public CaptureRelationshipViewModel getViewModel() {
        return mViewModel;
    }
}
