/*
 * Declares the binding for a streak toast layout that holds a Lottie animation view and a day text
 * view, plus a StreaksToastsViewModel field for subclasses. Its inflate helpers build the
 * item_lottie_streaks_toast layout through the data binding library, with the three-argument form
 * supplying the default binding component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.airbnb.lottie.LottieAnimationView;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

public abstract class StreakToastBinding4 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView toastAnimation;

  @NonNull
  public final TextView toastDay;

  protected StreaksToastsViewModel mStreaksViewModel;

  public StreakToastBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView toastAnimation, TextView toastDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastAnimation = toastAnimation;
    this.toastDay = toastDay;
  }

  @NonNull
  public static StreakToastBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreakToastBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Attaches the inflated view to root only when attachToRoot is true, following LayoutInflater.
    return ViewDataBinding.<StreakToastBinding4>inflateInternal(inflater, R.layout.item_lottie_streaks_toast, root, attachToRoot, component);
  }
}
