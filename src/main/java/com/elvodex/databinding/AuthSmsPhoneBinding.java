/*
 * Binds the auth_sms_phone layout. The static inflate methods turn the layout into an instance,
 * the constructor keeps one reference per view as a final field, and the SMS auth view model is
 * held in mViewModel. Inflation goes through the base class's inflateInternal with the layout
 * resource and a binding component, and the result is cast to this type. The view model setter is
 * abstract, so storing the model and reacting to it belong to the concrete subclass.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthSmsPhoneBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView authSmsPhoneCareLink;

  @NonNull
  public final ConstraintLayout authSmsPhoneContainer;

  @NonNull
  public final TextView authSmsPhoneMismatchAccount;

  @NonNull
  public final TextView authSmsPhoneMismatchAccountError;

  @NonNull
  public final TextView authSmsPhoneSubPrompt;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView caretDown;

  @NonNull
  public final TextView code;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final FrameLayout countryCode;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextInputEditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberWrapper;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Starts null and stays so until a subclass setter assigns it; getViewModel returns it as is.
   */
  protected SmsAuthViewModel mViewModel;

  public AuthSmsPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authSmsPhoneCareLink, ConstraintLayout authSmsPhoneContainer,
      TextView authSmsPhoneMismatchAccount, TextView authSmsPhoneMismatchAccountError,
      TextView authSmsPhoneSubPrompt, TextView cancel, ImageView caretDown, TextView code,
      ConstraintLayout contentContainer, Button continueBtn, FrameLayout countryCode,
      ImageView flag, TextInputEditText mobileNumber, TextInputLayout mobileNumberWrapper,
      ProgressBar progressBar2, TextView prompt, ConstraintLayout rootContainer) {
    // The base constructor must run before any field assignment; the three leading arguments pass
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned once here and, being final, cannot be swapped later.
    this.authSmsPhoneCareLink = authSmsPhoneCareLink;
    this.authSmsPhoneContainer = authSmsPhoneContainer;
    this.authSmsPhoneMismatchAccount = authSmsPhoneMismatchAccount;
    this.authSmsPhoneMismatchAccountError = authSmsPhoneMismatchAccountError;
    this.authSmsPhoneSubPrompt = authSmsPhoneSubPrompt;
    this.cancel = cancel;
    this.caretDown = caretDown;
    this.code = code;
    this.contentContainer = contentContainer;
    this.continueBtn = continueBtn;
    this.countryCode = countryCode;
    this.flag = flag;
    this.mobileNumber = mobileNumber;
    this.mobileNumberWrapper = mobileNumberWrapper;
    this.progressBar2 = progressBar2;
    this.prompt = prompt;
    this.rootContainer = rootContainer;
  }

  /**
   * getViewModel reads mViewModel, so it reflects only what the concrete implementation stores
   * there.
   */
  public abstract void setViewModel(SmsAuthViewModel viewModel);

  public SmsAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthSmsPhoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one; root may be null,
    // as it is not marked NonNull.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthSmsPhoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; the cast relies on auth_sms_phone
    // producing a binding of this type.
    return (AuthSmsPhoneBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.auth_sms_phone, root, attachToRoot, component);
  }
}
