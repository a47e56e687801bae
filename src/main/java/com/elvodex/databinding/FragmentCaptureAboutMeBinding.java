/*
 * Holds the about-me screen's views as public final fields, plus a nullable view model.
 * setViewModel is abstract, so a concrete subclass decides how a view model reaches mViewModel and
 * the views. The constructor passes the binding component, the root and the local-field count to
 * ViewDataBinding, then stores each view argument in its matching field.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the about-me step's layout (fragment_capture_about_me); CaptureAboutMeBinding binds it
 * to a CaptureAboutMeViewModel.
 */
public abstract class FragmentCaptureAboutMeBinding extends ViewDataBinding {

    @NonNull
    public final Button aboutMeContinueButton;

    @NonNull
    public final TextInputEditText aboutMeStatement;

    @NonNull
    public final TextInputLayout aboutMeWrapper;

    @NonNull
    public final ConstraintLayout buttonsContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Null until a subclass stores a view model here. getViewModel returns it as is, so callers
     * must handle null.
     */
    @Nullable
    protected CaptureAboutMeViewModel mViewModel;

    public FragmentCaptureAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button aboutMeContinueButton, TextInputEditText aboutMeStatement, TextInputLayout aboutMeWrapper,
            ConstraintLayout buttonsContainer, ProgressBar progressBar, ConstraintLayout rootContainer,
            TextView skip, TextView subtitle, TextView title) {
        // The view arguments are stored without checks, so the @NonNull markings hold only if the
        // caller passes non-null views.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutMeContinueButton = aboutMeContinueButton;
        this.aboutMeStatement = aboutMeStatement;
        this.aboutMeWrapper = aboutMeWrapper;
        this.buttonsContainer = buttonsContainer;
        this.progressBar = progressBar;
        this.rootContainer = rootContainer;
        this.skip = skip;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable CaptureAboutMeViewModel viewModel);

    public CaptureAboutMeViewModel getViewModel() {
        return mViewModel;
    }
}
