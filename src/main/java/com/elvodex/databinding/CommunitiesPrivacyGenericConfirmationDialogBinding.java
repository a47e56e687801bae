/*
 * Declares the binding base for a confirmation dialog with a description text, a divider and a
 * done button. Subclasses implement the two setters, which fill the protected description string
 * and the user-details view model; only the view model has a getter here.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel;

public abstract class CommunitiesPrivacyGenericConfirmationDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton doneBtn;

  /**
   * Filled through setDescription, whose name differs from this field's name; no getter exposes
   * it.
   */
  protected String mDescriptionString;

  protected CommunitiesUserDetailsViewModel mUserDetailsViewModel;

  public CommunitiesPrivacyGenericConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, View divider, AppCompatButton doneBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.divider = divider;
    this.doneBtn = doneBtn;
  }

  public abstract void setDescription(String descriptionString);

  public abstract void setUserDetailsViewModel(
      CommunitiesUserDetailsViewModel userDetailsViewModel);

  public CommunitiesUserDetailsViewModel getUserDetailsViewModel() {
    return mUserDetailsViewModel;
  }
}
