/*
 * Abstract data-binding base for the updated-terms screen that holds final references to its
 * loading indicator, root container, title, agree button, privacy-policy text and update text. It
 * also keeps an UpdateTermsViewModel slot that a concrete subclass fills through setViewModel. The
 * static inflate methods inflate the fragment_update_terms layout through the data-binding
 * framework and return the generated binding cast to this type.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel;

public abstract class TermsBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView termTitle;
    @NonNull
    public final Button termsAgreeButton;
    @NonNull
    public final TextView termsPrivacyPolicy;
    @NonNull
    public final TextView termsUpdateText;
    /**
     * Protected so the subclass setter can store the view model, and it stays null until a view
     * model is set.
     */
    protected UpdateTermsViewModel mViewModel;

    public TermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar loadingIndicator, ConstraintLayout rootContainer, TextView termTitle,
        Button termsAgreeButton, TextView termsPrivacyPolicy, TextView termsUpdateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.rootContainer = rootContainer;
        this.termTitle = termTitle;
        this.termsAgreeButton = termsAgreeButton;
        this.termsPrivacyPolicy = termsPrivacyPolicy;
        this.termsUpdateText = termsUpdateText;
    }

    public abstract void setViewModel(UpdateTermsViewModel viewModel);

    public UpdateTermsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passes the framework's default binding component to the four-argument overload.
        return TermsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and produces its binding, and the cast assumes that
        // binding extends this class.
        return (TermsBinding) inflateInternal(inflater, R.layout.fragment_update_terms, root, attachToRoot, component);
    }
}
