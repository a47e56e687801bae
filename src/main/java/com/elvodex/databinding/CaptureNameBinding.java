/*
 * Holds direct references to the views of a name-entry screen and to the view model bound to them,
 * and leaves the binding of values to a subclass through setViewModel.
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

import com.aa.swipe.capturename.viewmodel.CaptureNameViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CaptureNameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameWrapper;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView subPrompt;

  /**
   * Null until a subclass assigns it, and getViewModel returns it as is.
   */
  protected CaptureNameViewModel mViewModel;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then keeps each view in a final field so callers reach the views without
   * looking them up.
   */
  public CaptureNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentContainer, Button continueBtn, TextInputEditText name,
      TextInputLayout nameWrapper, ProgressBar progressIndicator, TextView prompt,
      ConstraintLayout rootContainer, TextView subPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.continueBtn = continueBtn;
    this.name = name;
    this.nameWrapper = nameWrapper;
    this.progressIndicator = progressIndicator;
    this.prompt = prompt;
    this.rootContainer = rootContainer;
    this.subPrompt = subPrompt;
  }

  /**
   * Each subclass decides how a new or null view model is stored and pushed into the views.
   */
  public abstract void setViewModel(@Nullable CaptureNameViewModel viewModel);

  public CaptureNameViewModel getViewModel() {
    return mViewModel;
  }
}
