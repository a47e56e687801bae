/*
 * Exposes the views of the swiper_boost layout as public fields and leaves setViewmodel to a
 * subclass. Both inflate methods build it from R.layout.swiper_boost through
 * ViewDataBinding.inflateInternal.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.boost.ui.timer.BoostTimerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Holder for the swiper_boost layout: four views plus the SwiperViewModel variable set through
 * setViewmodel.
 */
public abstract class SwiperBoostBinding extends ViewDataBinding {

  @NonNull
  public final ImageView boost;

  @NonNull
  public final BoostTimerView boostActive;

  @NonNull
  public final ConstraintLayout contextualBoost;

  @NonNull
  public final ImageView navSwipe;

  /**
   * The subclass's setViewmodel assigns it; it is null until then.
   */
  protected SwiperViewModel mViewmodel;

  public SwiperBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boost, BoostTimerView boostActive, ConstraintLayout contextualBoost,
      ImageView navSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boost = boost;
    this.boostActive = boostActive;
    this.contextualBoost = contextualBoost;
    this.navSwipe = navSwipe;
  }

  public abstract void setViewmodel(SwiperViewModel viewmodel);

  @NonNull
  public static SwiperBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwiperBoostBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller adds the root view; the
    // result is cast to SwiperBoostBinding.
    return (SwiperBoostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swiper_boost, null, false, bindingComponent);
  }
}
