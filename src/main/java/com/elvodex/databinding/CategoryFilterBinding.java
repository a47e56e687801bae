/*
 * Holds the views of a filter sheet: an age range slider, a distance seek bar and apply and close
 * controls. Two static inflate methods build the binding from the layout
 * R.layout.fragment_swly_global_filter. A concrete subclass implements setViewModel to store the
 * SwlyFiltersViewModel that getViewModel returns.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.xw.repo.BubbleSeekBar;

import io.apptik.widget.MultiSlider;

public abstract class CategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final MultiSlider ageRangeSlider;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final TextView ageValue;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView close;

  @NonNull
  public final BubbleSeekBar distanceSeekBar;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Null until a subclass's setViewModel sets it.
   */
  protected SwlyFiltersViewModel mViewModel;

  public CategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiSlider ageRangeSlider, TextView ageTitle, TextView ageValue, Button btnApply,
      ImageView close, BubbleSeekBar distanceSeekBar, TextView distanceTitle, View divider1,
      View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRangeSlider = ageRangeSlider;
    this.ageTitle = ageTitle;
    this.ageValue = ageValue;
    this.btnApply = btnApply;
    this.close = close;
    this.distanceSeekBar = distanceSeekBar;
    this.distanceTitle = distanceTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Uses the default binding component so callers need not pass one, and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static CategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object component) {
    // inflateInternal inflates the layout and creates its binding; the cast relies on that
    // layout's binding extending this class. With attachToParent false, parent only supplies
    // layout parameters.
    return (CategoryFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swly_global_filter, parent, attachToParent, component);
  }

  public abstract void setViewModel(SwlyFiltersViewModel viewModel);

  public SwlyFiltersViewModel getViewModel() {
    return mViewModel;
  }
}
