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

/**
 * Base for the consent prompt layout. It exposes the root container and the view model, and a
 * subclass supplies setViewModel.
 */
public abstract class CaptureConsentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootContainer;
    protected ConsentPromptViewModel mViewModel;

    public abstract void setViewModel(@Nullable ConsentPromptViewModel consentPromptViewModel);

    public ConsentPromptViewModel getViewModel() {
        return mViewModel;
    }

    public CaptureConsentBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.rootContainer = linearLayout;
    }

    @NonNull
    public static CaptureConsentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaptureConsentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return (CaptureConsentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_consent_prompt, viewGroup, z, component);
    }

}
