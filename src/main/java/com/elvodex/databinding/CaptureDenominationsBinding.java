/*
 * Holds direct references to the seven views of the denominations capture form and one view-model
 * variable, so callers can reach each view without lookups. The constructor hands the component,
 * root and local field count to ViewDataBinding and then stores each view once in a final field;
 * the view model goes in through the abstract setter, while the getter simply returns the stored
 * field.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel;

/**
 * Binding for the denominations capture form.
 */
public abstract class CaptureDenominationsBinding extends ViewDataBinding {

  /**
   * Read back by getViewmodel; this class never assigns it, so it stays null until a subclass
   * does.
   */
  protected CaptureDenominationsViewModel mViewmodel;
  @NonNull
  public final ConstraintLayout DenominationsForm;
  @NonNull
  public final ConstraintLayout denominationsContainer;
  @NonNull
  public final Button denominationsContinueButton;
  @NonNull
  public final TextView denominationsEditText;
  @NonNull
  public final ProgressBar progressIndicator;
  @NonNull
  public final TextView prompt;
  @NonNull
  public final TextView subPrompt;

  public CaptureDenominationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout DenominationsForm, ConstraintLayout denominationsContainer,
      Button denominationsContinueButton, TextView denominationsEditText,
      ProgressBar progressIndicator, TextView prompt, TextView subPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DenominationsForm = DenominationsForm;
    this.denominationsContainer = denominationsContainer;
    this.denominationsContinueButton = denominationsContinueButton;
    this.denominationsEditText = denominationsEditText;
    this.progressIndicator = progressIndicator;
    this.prompt = prompt;
    this.subPrompt = subPrompt;
  }

  public abstract void setViewmodel(CaptureDenominationsViewModel viewmodel);

  public CaptureDenominationsViewModel getViewmodel() {
    return mViewmodel;
  }
}
