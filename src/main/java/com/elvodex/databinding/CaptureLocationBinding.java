/*
 * Holds typed references to the views of a location-capture screen (three buttons, text prompts,
 * point rows and a constraint-layout root) plus one nullable view-model variable. A concrete
 * subclass passes the views to the constructor and implements the view-model setter, which is the
 * only declared way to change the variable. The getter simply returns the protected field.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class is abstract, so the wiring from variables to views lives in a subclass; this class
 * only fixes the view fields and the variable's accessors.
 */
public abstract class CaptureLocationBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button captureLocationBriefButton;
  @NonNull
  public final android.widget.Button captureLocationRationaleButton;
  @NonNull
  public final android.widget.Button captureLocationSettingsButton;
  @NonNull
  public final android.widget.TextView locationHowTo;
  @NonNull
  public final android.widget.LinearLayout locationPoint1;
  @NonNull
  public final android.widget.LinearLayout locationPoint2;
  @NonNull
  public final android.widget.LinearLayout locationPoint3;
  @NonNull
  public final android.widget.LinearLayout locationPoint4;
  @NonNull
  public final android.widget.TextView locationPrompt1;
  @NonNull
  public final android.widget.TextView locationPrompt2;
  @NonNull
  public final android.widget.TextView locationPrompt3;
  // variables
  @Nullable
  protected com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel mViewModel;

  /**
   * localFieldCount goes straight to the base class, which sizes its table of observed fields from
   * it. Each view argument is stored exactly as given, so callers must pass the views in this
   * parameter order.
   */
  public CaptureLocationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , android.widget.Button captureLocationBriefButton
      , android.widget.Button captureLocationRationaleButton
      , android.widget.Button captureLocationSettingsButton
      , android.widget.TextView locationHowTo
      , android.widget.LinearLayout locationPoint1
      , android.widget.LinearLayout locationPoint2
      , android.widget.LinearLayout locationPoint3
      , android.widget.LinearLayout locationPoint4
      , android.widget.TextView locationPrompt1
      , android.widget.TextView locationPrompt2
      , android.widget.TextView locationPrompt3
      , androidx.constraintlayout.widget.ConstraintLayout rootContainer
      ) {
    super(bindingComponent, root, localFieldCount);
    this.captureLocationBriefButton = captureLocationBriefButton;
    this.captureLocationRationaleButton = captureLocationRationaleButton;
    this.captureLocationSettingsButton = captureLocationSettingsButton;
    this.locationHowTo = locationHowTo;
    this.locationPoint1 = locationPoint1;
    this.locationPoint2 = locationPoint2;
    this.locationPoint3 = locationPoint3;
    this.locationPoint4 = locationPoint4;
    this.locationPrompt1 = locationPrompt1;
    this.locationPrompt2 = locationPrompt2;
    this.locationPrompt3 = locationPrompt3;
    this.rootContainer = rootContainer;
  }

  /**
   * The setter is abstract, so the subclass decides how setting the variable triggers a rebind.
   * getViewModel returns mViewModel, so it reflects this setter only through whatever the subclass
   * writes to that field.
   */
  public abstract void setViewModel(@Nullable com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel ViewModel);

  public com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The field is declared after the constructor but is still final and assigned there, as Java
   * allows. It receives the ConstraintLayout passed last to the constructor.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

}
