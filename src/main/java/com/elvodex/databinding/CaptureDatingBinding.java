/*
 * Abstract binding holder for a screen with a title, a RecyclerView list, a continue button and a
 * progress bar inside two ConstraintLayouts. It also holds one CaptureIntentViewModel variable.
 * The view references are fixed at construction, and a concrete subclass supplies
 * setCaptureIntentViewModel and decides how the model reaches the views.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

public abstract class CaptureDatingBinding extends ViewDataBinding {

    // variables
    protected CaptureIntentViewModel mCaptureIntentViewModel;
    @NonNull
    public final ConstraintLayout captureDatingContainer;
    @NonNull
    public final Button captureDatingContinue;
    @NonNull
    public final RecyclerView captureDatingRecycler;
    @NonNull
    public final TextView captureDatingTitle;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ConstraintLayout root;

    /**
     * bindingComponent, view and localFieldCount go straight to ViewDataBinding. The six views are
     * stored once in final fields and never reassigned.
     */
    public CaptureDatingBinding(Object bindingComponent, View view, int localFieldCount
        , ConstraintLayout captureDatingContainer
        , Button captureDatingContinue
        , RecyclerView captureDatingRecycler
        , TextView captureDatingTitle
        , ProgressBar progressIndicator
        , ConstraintLayout root
        ) {
        super(bindingComponent, view, localFieldCount);
        this.captureDatingContainer = captureDatingContainer;
        this.captureDatingContinue = captureDatingContinue;
        this.captureDatingRecycler = captureDatingRecycler;
        this.captureDatingTitle = captureDatingTitle;
        this.progressIndicator = progressIndicator;
        this.root = root;
    }

    public abstract void setCaptureIntentViewModel(CaptureIntentViewModel captureIntentViewModel);

    public CaptureIntentViewModel getCaptureIntentViewModel() {
        return mCaptureIntentViewModel;
    }
}
