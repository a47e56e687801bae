/*
 * Abstract holder for the email and password sign-in layout. Its constructor receives views
 * already located by a concrete subclass and stores each one in a public final field. It declares
 * an EmailPassAuthViewModel variable but adds no binding logic of its own.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.auth.emailpass.viewmodel.EmailPassAuthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailWrapper;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputLayout passwordWrapper;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Protected so a concrete subclass can read it while evaluating expressions; nothing in this
     * class assigns it.
     */
    protected EmailPassAuthViewModel mViewModel;

    public EmailPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout constraintLayoutContentContainer, Button continueBtn,
      TextInputEditText email, TextInputLayout emailWrapper, TextInputEditText password,
      TextInputLayout passwordWrapper, ProgressBar progressBar2, TextView prompt,
      ConstraintLayout rootContainer2) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // this layout's expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.contentContainer = constraintLayoutContentContainer;
        this.continueBtn = continueBtn;
        this.email = email;
        this.emailWrapper = emailWrapper;
        this.password = password;
        this.passwordWrapper = passwordWrapper;
        this.progressBar2 = progressBar2;
        this.prompt = prompt;
        this.rootContainer = rootContainer2;
    }

}
