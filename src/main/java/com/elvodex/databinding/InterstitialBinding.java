/*
 * Abstract data-binding base for an interstitial screen. It holds final references to the eight
 * views a generated subclass passes in, and two variables, an InterstitialInteractor and an
 * InterstitialText view model. Both variables are read through getters, while setting them is left
 * to subclasses through the abstract setters.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvodex.interstitial.InterstitialInteractor;
import com.elvodex.interstitial.InterstitialText;

public abstract class InterstitialBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout close;
  @NonNull
  public final Button ctaBtn;
  @NonNull
  public final TextView declineBtn;
  @NonNull
  public final TextView header;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ConstraintLayout interstitialRoot;
  @NonNull
  public final TextView subheader;
  @NonNull
  public final TextView title;
  // variables
  protected InterstitialInteractor mInteractor;
  protected InterstitialText mViewModel;

  public InterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout close, Button ctaBtn, TextView declineBtn, TextView header, ImageView icon,
      ConstraintLayout interstitialRoot, TextView subheader, TextView title) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observable
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ctaBtn = ctaBtn;
    this.declineBtn = declineBtn;
    this.header = header;
    this.icon = icon;
    this.interstitialRoot = interstitialRoot;
    this.subheader = subheader;
    this.title = title;
  }

  public abstract void setInteractor(@Nullable InterstitialInteractor interactor);

  /**
   * Returns whatever mInteractor holds, which is null until a subclass assigns it.
   */
  public InterstitialInteractor getInteractor() {
    return mInteractor;
  }

  public abstract void setViewModel(@Nullable InterstitialText viewModel);

  /**
   * Returns mViewModel as last stored by a subclass, or null before that.
   */
  public InterstitialText getViewModel() {
    return mViewModel;
  }


}
