/*
 * Exposes the five progress and status views of a user-registration verifying screen and a
 * nullable registration view model, and provides static inflate helpers. Both helpers inflate
 * R.layout.fragment_register_user through ViewDataBinding.inflateInternal and cast the result to
 * this type.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.R;

public abstract class RegisterUserVerifyingBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView progressCircle;
  @NonNull
  public final android.widget.ImageView progressDot;
  @NonNull
  public final android.widget.ImageView progressSuccess;
  @NonNull
  public final TextView successText;
  @NonNull
  public final TextView verifyingText;
  // variables
  @Nullable
  protected com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel mViewModel;

  /**
   * Each view is stored as given, so callers must pass the views in this parameter order.
   */
  public RegisterUserVerifyingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , android.widget.ImageView progressCircle
      , android.widget.ImageView progressDot
      , android.widget.ImageView progressSuccess
      , TextView successText
      , TextView verifyingText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.progressCircle = progressCircle;
    this.progressDot = progressDot;
    this.progressSuccess = progressSuccess;
    this.successText = successText;
    this.verifyingText = verifyingText;
  }

  public abstract void setViewModel(@Nullable com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel ViewModel);

  public com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegisterUserVerifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument form with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterUserVerifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for that layout is not this type.
    return (RegisterUserVerifyingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_user, root, attachToRoot, component);
  }

}
