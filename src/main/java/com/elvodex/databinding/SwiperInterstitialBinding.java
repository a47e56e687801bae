/*
 * Holds typed views for a screen with a Lottie animation view, three text views, a GlowButton and
 * a ConstraintLayout, plus the SwlyALCInterstitialViewModel that a concrete subclass binds. The
 * static inflate methods build the binding from a fixed layout resource. getViewModel returns the
 * model last stored, or null before any is stored.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel;
import com.aa.swipe.ui.GlowButton;
import com.airbnb.lottie.LottieAnimationView;

public abstract class SwiperInterstitialBinding
  extends ViewDataBinding
{
  @NonNull
  public final LottieAnimationView animation;
  @NonNull
  public final TextView ctaNo;
  @NonNull
  public final GlowButton ctaYes;
  @NonNull
  public final ConstraintLayout swlyAlcContainer;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvTitle;
  protected SwlyALCInterstitialViewModel mViewModel;
  
  public SwiperInterstitialBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animation, TextView ctaNo, GlowButton ctaYes, ConstraintLayout swlyAlcContainer, TextView tvSubtitle, TextView tvTitle)
  {
    super(bindingComponent, root, localFieldCount);
    this.animation = animation;
    this.ctaNo = ctaNo;
    this.ctaYes = ctaYes;
    this.swlyAlcContainer = swlyAlcContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }
  
  @NonNull
  public static SwiperInterstitialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Uses DataBindingUtil's default component, which is null unless one has been set, and
    // forwards to the deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static SwiperInterstitialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
  {
    // The cast holds only if this layout's generated binding extends this class. With
    // attachToParent true, the inflated view is added to parent.
    return (SwiperInterstitialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swly_alc_swiper_interstitial, parent, attachToParent, component);
  }
  
  public abstract void setViewModel(SwlyALCInterstitialViewModel viewModel);

  public SwlyALCInterstitialViewModel getViewModel() {
    return mViewModel;
  }
}
