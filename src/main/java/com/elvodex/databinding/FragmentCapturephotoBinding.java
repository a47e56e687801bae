/*
 * Declares the capture-photo binding type. It holds six non-null views (a Button, two
 * ConstraintLayouts, a ProgressBar and two TextViews), which a concrete subclass passes in after
 * locating them in the inflated layout.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCapturephotoBinding extends ViewDataBinding {

  @NonNull
  public final Button capturePhotoUploadButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView subPrompt;

  public FragmentCapturephotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button capturePhotoUploadButton, ConstraintLayout contentContainer,
                               ProgressBar progressIndicator, TextView prompt, ConstraintLayout rootContainer,
                               TextView subPrompt) {
    // Hands the binding component, the root and the count of observed local fields to
    // ViewDataBinding before the view fields are assigned.
    super( _bindingComponent, _root, _localFieldCount);
    this.capturePhotoUploadButton = capturePhotoUploadButton;
    this.contentContainer = contentContainer;
    this.progressIndicator = progressIndicator;
    this.prompt = prompt;
    this.rootContainer = rootContainer;
    this.subPrompt = subPrompt;
  }
}
