/*
 * Abstract data-binding base for a capture-education screen that keeps final references to its
 * container, continue button, radio group, skip text, subtitle, title, progress bar and root
 * layout. A concrete subclass supplies the binding logic through setCaptureIntentViewModel. The
 * view model lives in a protected field so that subclass can store it, and the getter returns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

public abstract class CaptureEducationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout captureEducationContainer;
    @NonNull
    public final Button captureEducationContinue;
    @NonNull
    public final RadioGroup captureEducationRadiogroup;
    @NonNull
    public final TextView captureEducationSkip;
    @NonNull
    public final TextView captureEducationSubtitle;
    @NonNull
    public final TextView captureEducationTitle;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Holds whatever the subclass setter last stored and stays null until a view model is set.
     */
    protected CaptureIntentViewModel mCaptureIntentViewModel;

    /**
     * The framework passes the binding component, root view and observed-field count straight to
     * ViewDataBinding, and the views come in already located.
     */
    public CaptureEducationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout captureEducationContainer, Button captureEducationContinue,
        RadioGroup captureEducationRadiogroup, TextView captureEducationSkip,
        TextView captureEducationSubtitle, TextView captureEducationTitle,
        ProgressBar progressIndicator, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureEducationContainer = captureEducationContainer;
        this.captureEducationContinue = captureEducationContinue;
        this.captureEducationRadiogroup = captureEducationRadiogroup;
        this.captureEducationSkip = captureEducationSkip;
        this.captureEducationSubtitle = captureEducationSubtitle;
        this.captureEducationTitle = captureEducationTitle;
        this.progressIndicator = progressIndicator;
        this.root = root;
    }

    public abstract void setCaptureIntentViewModel(CaptureIntentViewModel captureIntentViewModel);

    /**
     * Returns the stored view model, which is null before any call to the setter.
     */
    public CaptureIntentViewModel getCaptureIntentViewModel() {
        return mCaptureIntentViewModel;
    }
}
