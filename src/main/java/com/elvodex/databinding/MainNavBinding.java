/*
 * Declares the view and variable holder for the main navigation screen: top and bottom nav bars, a
 * selfie verification banner, toasts, tooltips and a content area, plus several view-model
 * variables. The constructor takes every view as an argument, forwards the binding component, root
 * and local field count to ViewDataBinding, and stores each view in a final field in the same
 * order as the parameters. Variables travel the other way: callers set them through abstract
 * setters and read them through getters that return the protected fields directly.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.distance.interrupter.view.DistanceToastView;
import com.aa.swipe.main.MainInteractor;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;
import com.aa.swipe.tiktok.tooltip.viewmodel.TikTokTooltipViewModel;
import com.aa.swipe.ui.GenericTooltip;
import com.aa.swipe.ui.gradient.GradientFrameLayout;
import com.aa.swipe.user.BoostTimerViewModel;

/**
 * Abstract: it supplies view fields and getters, while binding behaviour and the variable setters
 * must come from a subclass.
 */
public abstract class MainNavBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomNavBar;
  @NonNull
  public final ImageView bubble;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ConstraintLayout content;
  @NonNull
  public final DistanceToastView distanceToastLayout;
  @NonNull
  public final Guideline guideline75;
  @NonNull
  public final FrameLayout navContextualCenterMenu;
  @NonNull
  public final View navDivider;
  @NonNull
  public final RtnToastView rtnToastLayout;
  @NonNull
  public final TextView selfieBannerDescription;
  @NonNull
  public final ImageView selfieBannerIcon;
  @NonNull
  public final TextView selfieBannerTitle;
  @NonNull
  public final ConstraintLayout selfieVerificationBanner;
  /**
   * This and streaksToast are child binding objects rather than views, so their own views and
   * variables are reached through them, not through fields here.
   */
  @NonNull
  public final RewardsToastBinding streaksRewardsToast;
  @NonNull
  public final StreaksToastBinding streaksToast;
  @NonNull
  public final ImageView tiktokAuthIcon;
  @NonNull
  public final GradientFrameLayout tiktokGradientBg;
  @NonNull
  public final AppCompatImageView tiktokTooltipArrow;
  @NonNull
  public final GenericTooltip tooltip;
  @NonNull
  public final LinearLayout topContextualLeftMenu;
  @NonNull
  public final LinearLayout topEndNavBar;
  @NonNull
  public final ConstraintLayout topNavBar;
  @NonNull
  public final ConstraintLayout whoLikedYouToolTipContainer;

  /**
   * These protected fields start as null; this class writes none of them, so each getter returns
   * null until a subclass assigns a value.
   */
  protected MainInteractor mInteractor;
  protected BoostTimerViewModel mMemberInfoViewModel;
  protected NavViewModel mNavViewModel;
  protected SelfieVerificationStatusViewModel mSelfieVerificationViewModel;
  protected StreaksToastsViewModel mStreaksViewModel;
  protected TikTokTooltipViewModel mTiktokTooltipViewModel;

  /**
   * The twenty-three view and child-binding arguments follow the three base arguments, sorted by
   * name like the fields; several share a type (three ImageViews, several ConstraintLayouts), so a
   * swapped argument would still compile but bind the wrong view.
   */
  public MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomNavBar, ImageView bubble, FrameLayout container, ConstraintLayout content,
      DistanceToastView distanceToastLayout, Guideline guideline75,
      FrameLayout navContextualCenterMenu, View navDivider, RtnToastView rtnToastLayout,
      TextView selfieBannerDescription, ImageView selfieBannerIcon, TextView selfieBannerTitle,
      ConstraintLayout selfieVerificationBanner, RewardsToastBinding streaksRewardsToast,
      StreaksToastBinding streaksToast,
      ImageView tiktokAuthIcon, GradientFrameLayout tiktokGradientBg,
      AppCompatImageView tiktokTooltipArrow, GenericTooltip tooltip, LinearLayout topContextualLeftMenu,
      LinearLayout topEndNavBar, ConstraintLayout topNavBar,
      ConstraintLayout whoLikedYouToolTipContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavBar = bottomNavBar;
    this.bubble = bubble;
    this.container = container;
    this.content = content;
    this.distanceToastLayout = distanceToastLayout;
    this.guideline75 = guideline75;
    this.navContextualCenterMenu = navContextualCenterMenu;
    this.navDivider = navDivider;
    this.rtnToastLayout = rtnToastLayout;
    this.selfieBannerDescription = selfieBannerDescription;
    this.selfieBannerIcon = selfieBannerIcon;
    this.selfieBannerTitle = selfieBannerTitle;
    this.selfieVerificationBanner = selfieVerificationBanner;
    this.streaksRewardsToast = streaksRewardsToast;
    this.streaksToast = streaksToast;
    this.tiktokAuthIcon = tiktokAuthIcon;
    this.tiktokGradientBg = tiktokGradientBg;
    this.tiktokTooltipArrow = tiktokTooltipArrow;
    this.tooltip = tooltip;
    this.topContextualLeftMenu = topContextualLeftMenu;
    this.topEndNavBar = topEndNavBar;
    this.topNavBar = topNavBar;
    this.whoLikedYouToolTipContainer = whoLikedYouToolTipContainer;
  }

  /**
   * Setters carry no body here; each getter below returns its field as is, with no null check or
   * default.
   */
  public abstract void setMemberInfoViewModel(BoostTimerViewModel memberInfoViewModel);

  public abstract void setNavViewModel(NavViewModel navViewModel);

  public NavViewModel getNavViewModel() {
    return mNavViewModel;
  }

  public abstract void setSelfieVerificationViewModel(
      SelfieVerificationStatusViewModel selfieVerificationViewModel);

  public SelfieVerificationStatusViewModel getSelfieVerificationViewModel() {
    return mSelfieVerificationViewModel;
  }

  public abstract void setStreaksViewModel(StreaksToastsViewModel streaksViewModel);

  public StreaksToastsViewModel getStreaksViewModel() {
    return mStreaksViewModel;
  }

  public abstract void setTiktokTooltipViewModel(TikTokTooltipViewModel tiktokTooltipViewModel);

  public TikTokTooltipViewModel getTiktokTooltipViewModel() {
    return mTiktokTooltipViewModel;
  }

  public BoostTimerViewModel getMemberInfoViewModel() {
    return mMemberInfoViewModel;
  }
}
