/*
 * Abstract binding that holds two AppCompat buttons and a divider view of a user details layout,
 * plus one view model variable that a subclass sets. The getter returns the stored model, which is
 * null until the subclass setter writes it.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel;

public abstract class UserDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton blockUserBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton reportUserBtn;

  protected CommunitiesUserDetailsViewModel mUserDetailsViewModel;

  /**
   * The views are stored once in final fields, in the order given.
   */
  public UserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton blockUserBtn, View divider, AppCompatButton reportUserBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUserBtn = blockUserBtn;
    this.divider = divider;
    this.reportUserBtn = reportUserBtn;
  }

  public abstract void setUserDetailsViewModel(
      @Nullable CommunitiesUserDetailsViewModel userDetailsViewModel);

  public CommunitiesUserDetailsViewModel getUserDetailsViewModel() {
    return mUserDetailsViewModel;
  }
}
