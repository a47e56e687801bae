/*
 * Declares the typed binding for the fragment_consent_prompt layout: a root LinearLayout field and
 * a ConsentPromptViewModel slot whose setter a concrete subclass supplies. Callers get an instance
 * through inflate, which has ViewDataBinding create the binding for that layout resource.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel;

public abstract class CaptureConsentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootContainer;
    /**
     * Returned by getViewModel; holds whatever the subclass's setViewModel last stored.
     */
    protected ConsentPromptViewModel mViewModel;

    public abstract void setViewModel(@Nullable ConsentPromptViewModel consentPromptViewModel);

    public ConsentPromptViewModel getViewModel() {
        return mViewModel;
    }

    public CaptureConsentBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootContainer = linearLayout;
    }

    @NonNull
    public static CaptureConsentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaptureConsentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for R.layout.fragment_consent_prompt being a
        // CaptureConsentBinding. attachToRoot decides whether the inflated view is added to
        // viewGroup.
        return (CaptureConsentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_consent_prompt, viewGroup, attachToRoot, component);
    }

}
