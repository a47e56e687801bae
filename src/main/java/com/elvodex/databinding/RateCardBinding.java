/*
 * Abstract data-binding base for a card layout. It holds the card, button, image, subtitle and
 * title views handed in by a generated subclass and has no variables. The static inflate methods
 * create the binding by inflating the layout through ViewDataBinding.inflateInternal.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class RateCardBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final MaterialButton ctaRateCard;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;

  public RateCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, MaterialButton ctaRateCard, ImageView image, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ctaRateCard = ctaRateCard;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static RateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set with setDefaultComponent, or
    // null if none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // 2131558674: rate card layout
    return (RateCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_swly_carousel_recap, root, attachToRoot, _bindingComponent);
  }

}
