/*
 * Holds typed references to the views of a form screen and a slot for its view model, without
 * binding logic of its own. A concrete subclass maps the views, passes them to the constructor and
 * implements setViewmodel; getViewmodel only returns what is stored in mViewmodel, which is null
 * until something assigns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.captureroots.vm.CaptureRootsViewModel;

public abstract class CaptureRootsBinding extends ViewDataBinding {

    // region Variables
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final Button rootsContinueButton;
    @NonNull
    public final TextView rootsEditText;
    @NonNull
    public final ConstraintLayout rootsForm;
    @NonNull
    public final TextView rootsSkipButton;
    /**
     * Protected so that a subclass's setViewmodel can store into it; nothing here writes it.
     */
    protected CaptureRootsViewModel mViewmodel;
    @NonNull
    public final TextView subPrompt;

    /**
     * Each view is stored exactly as the subclass hands it in, and localFieldCount goes to the
     * base class, which sizes its table of observed fields by it.
     */
    public CaptureRootsBinding(Object component, View root, int localFieldCount, ProgressBar progressIndicator, TextView prompt, ConstraintLayout rootContainer, Button rootsContinueButton, TextView rootsEditText, ConstraintLayout rootsForm, TextView rootsSkipButton, TextView subPrompt) {
        super(component, root, localFieldCount);
        this.progressIndicator = progressIndicator;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
        this.rootsContinueButton = rootsContinueButton;
        this.rootsEditText = rootsEditText;
        this.rootsForm = rootsForm;
        this.rootsSkipButton = rootsSkipButton;
        this.subPrompt = subPrompt;
    }
    // endregion
    // region Bindable Props

    public abstract void setViewmodel(CaptureRootsViewModel viewmodel);

    public CaptureRootsViewModel getViewmodel() {
        return mViewmodel;
    }
    // endregion
}
