/*
 * Exposes the Spotlight fragment's views as final, non-null fields and holds the
 * SpotlightViewModel for a subclass to bind. The static inflate methods build an instance from
 * R.layout.fragment_spotlight. The short overload supplies DataBindingUtil's default component and
 * delegates to the long one, which calls inflateInternal and casts the result to this type.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.R;
import com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel;
import com.aa.swipe.ui.countdowntextview.CountDownTextView;

public abstract class SpotlightBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountDownTextView countdown;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ConstraintLayout gemContainer;

  @NonNull
  public final ImageView ivEmptyGem;

  @NonNull
  public final ImageView ivGem;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not assigned in this class; it stays null until a subclass's setViewModel stores a model.
   */
  protected SpotlightViewModel mViewModel;

  public SpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 carousel, ConstraintLayout container, CountDownTextView countdown,
      ConstraintLayout emptyContainer, ConstraintLayout gemContainer, ImageView ivEmptyGem,
      ImageView ivGem, TextView tvEmptySubtitle, TextView tvEmptyTitle, TextView tvSubtitle,
      TextView tvTitle) {
    // The views arrive already resolved; this constructor only stores them after ViewDataBinding
    // sets up the root and the observable slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.container = container;
    this.countdown = countdown;
    this.emptyContainer = emptyContainer;
    this.gemContainer = gemContainer;
    this.ivEmptyGem = ivEmptyGem;
    this.ivGem = ivGem;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SpotlightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed on DataBindingUtil, and null if nothing was
    // installed.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotlightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null. With a non-null root and attachToRoot true, the inflated layout is added
    // to root; otherwise root only supplies layout params.
    return (SpotlightBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spotlight, root, attachToRoot, component);
  }

  public abstract void setViewModel(SpotlightViewModel viewModel);

  public SpotlightViewModel getViewModel() {
    // Returns the model a subclass stored, or null if setViewModel has not run yet.
    return mViewModel;
  }
}
