/*
 * Holds the views of a birthday capture screen as final fields, including two nested bindings,
 * dateDmy and dateMdy, for separate date input layouts. It also holds the CaptureBirthdayViewModel
 * that a concrete subclass stores through setViewModel and getViewModel returns.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel;

public abstract class CaptureBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final BirthdayCaptureBinding dateDmy;

  @NonNull
  public final DateMmddyyyyBinding dateMdy;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Written only by a subclass's setViewModel; it stays null until that runs, and getViewModel
   * returns it as is.
   */
  protected CaptureBirthdayViewModel mViewModel;

  public CaptureBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentContainer, Button continueButton, BirthdayCaptureBinding dateDmy,
      DateMmddyyyyBinding dateMdy, TextView label, ProgressBar progressIndicator,
      ConstraintLayout rootContainer) {
    // The local field count goes straight to ViewDataBinding, which uses it to size its tracking
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.continueButton = continueButton;
    this.dateDmy = dateDmy;
    this.dateMdy = dateMdy;
    this.label = label;
    this.progressIndicator = progressIndicator;
    this.rootContainer = rootContainer;
  }

  public abstract void setViewModel(CaptureBirthdayViewModel viewModel);

  public CaptureBirthdayViewModel getViewModel() {
    return mViewModel;
  }
}
