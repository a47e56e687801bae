/*
 * Keeps final references to the views of a verification indicator: circle, dot and success images,
 * the success and verifying texts, and the indicator's constraint layout. It has no variables or
 * update logic of its own.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyingIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView progressCircle;
    @NonNull
    public final ImageView progressDot;
    @NonNull
    public final ImageView progressSuccess;
    @NonNull
    public final TextView successText;
    @NonNull
    public final ConstraintLayout verifyingIndicator;
    @NonNull
    public final TextView verifyingText;

    /**
     * The views arrive resolved from the inflated layout and are never reassigned;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public VerifyingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView progressCircle, ImageView progressDot, ImageView progressSuccess
        , TextView successText, ConstraintLayout verifyingIndicator, TextView verifyingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCircle = progressCircle;
        this.progressDot = progressDot;
        this.progressSuccess = progressSuccess;
        this.successText = successText;
        this.verifyingIndicator = verifyingIndicator;
        this.verifyingText = verifyingText;
    }
}
