/*
 * Holds the views of a rewards toast: a Lottie animation view, a header row and two text views,
 * plus one streaks view-model variable. The view model is set through the abstract setter
 * implemented by a subclass and read back from mStreaksViewModel. The constructor just stores the
 * views after the base call.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

public abstract class RewardsToastBinding extends ViewDataBinding {
  protected StreaksToastsViewModel mStreaksViewModel;

  @NonNull
  public final LottieAnimationView rewardsToastConsumable;

  @NonNull
  public final LinearLayout rewardsToastHeader;

  @NonNull
  public final TextView rewardsToastSubtext;

  @NonNull
  public final TextView rewardsToastText;

  public RewardsToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView rewardsToastConsumable, LinearLayout rewardsToastHeader,
      TextView rewardsToastSubtext, TextView rewardsToastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsToastConsumable = rewardsToastConsumable;
    this.rewardsToastHeader = rewardsToastHeader;
    this.rewardsToastSubtext = rewardsToastSubtext;
    this.rewardsToastText = rewardsToastText;
  }

  /**
   * getStreaksViewModel reads mStreaksViewModel, so it returns null unless the implementation
   * writes that field.
   */
  public abstract void setStreaksViewModel(StreaksToastsViewModel streaksViewModel);

  public StreaksToastsViewModel getStreaksViewModel() {
    return mStreaksViewModel;
  }
}
