/*
 * Abstract binding that holds direct references to a layout's views: a three-button radio group, a
 * continue button, a progress indicator, a prompt text and two ConstraintLayout containers, plus
 * one nullable view-model variable. A concrete subclass passes in the views it has found through
 * the constructor. The constructor hands the root and local field count to ViewDataBinding first
 * and then stores each view. The subclass implements setViewModel, and getViewModel returns
 * whatever sits in mViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel;

public abstract class CaptureSeekingFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, so it refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final RadioButton captureSeekingGenderBothRadioButton;
    @NonNull
    public final RadioButton captureSeekingGenderManRadioButton;
    @NonNull
    public final RadioGroup captureSeekingGenderRadioGroup;
    @NonNull
    public final RadioButton captureSeekingGenderWomanRadioButton;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final ConstraintLayout rootContainer;
    // variables
    @Nullable
    protected CaptureSeekingViewModel mViewModel;

    /**
     * Arguments arrive in field order after the three ViewDataBinding parameters; localFieldCount
     * is passed through so the base class can size its table of observed fields.
     */
    public CaptureSeekingFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton captureSeekingGenderBothRadioButton
        , RadioButton captureSeekingGenderManRadioButton
        , RadioGroup captureSeekingGenderRadioGroup
        , RadioButton captureSeekingGenderWomanRadioButton
        , ConstraintLayout contentContainer
        , Button continueButton
        , ProgressBar progressIndicator
        , TextView prompt
        , ConstraintLayout rootContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.captureSeekingGenderBothRadioButton = captureSeekingGenderBothRadioButton;
        this.captureSeekingGenderManRadioButton = captureSeekingGenderManRadioButton;
        this.captureSeekingGenderRadioGroup = captureSeekingGenderRadioGroup;
        this.captureSeekingGenderWomanRadioButton = captureSeekingGenderWomanRadioButton;
        this.contentContainer = contentContainer;
        this.continueButton = continueButton;
        this.progressIndicator = progressIndicator;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
    }

    //setters
    public abstract void setViewModel(@Nullable com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel ViewModel);

    /**
     * Returns mViewModel as last stored, which is null until something assigns it.
     */
    public CaptureSeekingViewModel getViewModel() {
        return mViewModel;
    }
}
