/*
 * Holds typed references to the email capture screen's views and the current email view model, so
 * a subclass can bind them. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding and stores each view reference once. Subclasses implement setViewModel
 * and write mViewModel, which getViewModel returns.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CaptureEmailBinding extends ViewDataBinding {


    @NonNull
    public final TextView captureEmailSubtext;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final Button emailContinueBtn;

    @NonNull
    public final TextInputLayout emailWrapper;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Shared with subclasses: their setViewModel stores the view model here, and getViewModel
     * hands it back unchanged.
     */
    protected CaptureEmailViewModel mViewModel;

    /**
     * The view arguments must arrive in the order listed, because each one is stored in the final
     * field of the same name and never reassigned.
     */
    public CaptureEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView captureEmailSubtext, ConstraintLayout contentContainer,
        TextInputEditText email, Button emailContinueBtn, TextInputLayout emailWrapper,
        ProgressBar progressIndicator, TextView prompt, ConstraintLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureEmailSubtext = captureEmailSubtext;
        this.contentContainer = contentContainer;
        this.email = email;
        this.emailContinueBtn = emailContinueBtn;
        this.emailWrapper = emailWrapper;
        this.progressIndicator = progressIndicator;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
    }

    public abstract void setViewModel(CaptureEmailViewModel viewModel);

    public CaptureEmailViewModel getViewModel() {
        return mViewModel;
    }
}
