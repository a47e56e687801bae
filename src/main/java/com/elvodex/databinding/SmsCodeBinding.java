/*
 * Abstract binding for an SMS code entry layout. It keeps nine view references, among them a
 * nested VerifyingIndicatorBinding and a Material text input with its wrapper layout, plus one
 * view model variable. A subclass implements setViewModel and writes mViewModel, which
 * getViewModel returns as stored. The inflate methods create the concrete binding for the layout
 * with the default binding component or a given one.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SmsCodeBinding extends ViewDataBinding {

  @NonNull
  public final VerifyingIndicatorBinding authVerifyingInclude;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView noCode;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextInputEditText smsCode;

  @NonNull
  public final TextInputLayout smsCodeWrapper;

  /**
   * Null until the subclass setter stores a model.
   */
  protected SmsAuthViewModel mViewModel;

  /**
   * The views are taken in this fixed order and kept in final fields, so a subclass must pass them
   * to match the parameter list.
   */
  public SmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyingIndicatorBinding authVerifyingInclude, ConstraintLayout contentContainer,
      Button continueBtn, TextView noCode, ProgressBar progressBar3, TextView prompt,
      ConstraintLayout rootContainer, TextInputEditText smsCode, TextInputLayout smsCodeWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authVerifyingInclude = authVerifyingInclude;
    this.contentContainer = contentContainer;
    this.continueBtn = continueBtn;
    this.noCode = noCode;
    this.progressBar3 = progressBar3;
    this.prompt = prompt;
    this.rootContainer = rootContainer;
    this.smsCode = smsCode;
    this.smsCodeWrapper = smsCodeWrapper;
  }

  public abstract void setViewModel(@Nullable SmsAuthViewModel viewModel);

  public SmsAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the SMS code layout; the cast holds only when its binding class is this type or a
    // subclass of it.
    return ((SmsCodeBinding)inflateInternal(inflater, R.layout.auth_sms_code, root, attachToRoot, component));
  }
}
