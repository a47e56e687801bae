/*
 * Holds typed references to the views of a boost status layout (a container, a time text, a
 * circular progress bar and a second text) and a timer view model slot that subclasses fill
 * through the abstract setter.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.user.BoostTimerViewModel;

public abstract class BoostStatusBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout boostActiveLayoutContainer;

  @NonNull
  public final TextView boostTimeDisplayed;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextView keepLooking;

  /**
   * No code in this class writes this field, so getMemberInfoViewModel() returns null until a
   * subclass setter assigns it.
   */
  protected BoostTimerViewModel mMemberInfoViewModel;

  public BoostStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boostActiveLayoutContainer, TextView boostTimeDisplayed,
      ProgressBar circularProgressbar, TextView keepLooking) {
    // The superclass gets the root view and field count before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostActiveLayoutContainer = boostActiveLayoutContainer;
    this.boostTimeDisplayed = boostTimeDisplayed;
    this.circularProgressbar = circularProgressbar;
    this.keepLooking = keepLooking;
  }

  public abstract void setMemberInfoViewModel(@Nullable BoostTimerViewModel MemberInfoViewModel);

  @Nullable
  public BoostTimerViewModel getMemberInfoViewModel() {
    return mMemberInfoViewModel;
  }

}
