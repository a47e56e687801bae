/*
 * Abstract binding for a people-you-missed screen that keeps final references to eight views,
 * including a recycler, a countdown text view and a toast view, plus a PeopleYouMissedViewModel
 * variable. It declares no inflate helpers, so instances come from a concrete subclass's
 * constructor, which also implements the view model setter.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.ui.countdowntextview.CountDownTextView;
import com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel;

public abstract class PeopleMissedBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView pymCloseX;

  @NonNull
  public final ImageView pymHeartIcon;

  @NonNull
  public final RecyclerView pymRecycler;

  @NonNull
  public final FrameLayout pymRecyclerContainer;

  @NonNull
  public final TextView pymSubtext;

  @NonNull
  public final TextView pymText;

  @NonNull
  public final CountDownTextView rateLimitCardCountdown;

  @NonNull
  public final RtnToastView rtnToastLayout;

  /**
   * Null until the concrete setViewModel assigns it; getViewModel returns it unchanged.
   */
  protected PeopleYouMissedViewModel mViewModel;

  public PeopleMissedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pymCloseX, ImageView pymHeartIcon, RecyclerView pymRecycler,
      FrameLayout pymRecyclerContainer, TextView pymSubtext, TextView pymText,
      CountDownTextView rateLimitCardCountdown, RtnToastView rtnToastLayout) {
    // Base construction runs first; then each view reference is fixed once, as the fields are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.pymCloseX = pymCloseX;
    this.pymHeartIcon = pymHeartIcon;
    this.pymRecycler = pymRecycler;
    this.pymRecyclerContainer = pymRecyclerContainer;
    this.pymSubtext = pymSubtext;
    this.pymText = pymText;
    this.rateLimitCardCountdown = rateLimitCardCountdown;
    this.rtnToastLayout = rtnToastLayout;
  }

  /**
   * Abstract, so storing the model and any rebinding are left to the subclass.
   */
  public abstract void setViewModel(PeopleYouMissedViewModel viewModel);

  public PeopleYouMissedViewModel getViewModel() {
    return mViewModel;
  }
}
