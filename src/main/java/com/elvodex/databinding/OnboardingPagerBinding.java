/*
 * Holds the four views of an onboarding pager screen, a close frame, a circle indicator, a next
 * button and a ViewPager2, as public final fields set once in the constructor; it binds no
 * variables.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.ui.pager.CircleIndicator;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final Button next;

  @NonNull
  public final ViewPager2 viewPager;

  public OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout close, CircleIndicator indicator, Button next, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.indicator = indicator;
    this.next = next;
    this.viewPager = viewPager;
  }
}
