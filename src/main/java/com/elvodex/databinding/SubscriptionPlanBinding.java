/*
 * Holds the four views of a subscription plan row, two check images, an icon and a title, as
 * public final fields set once in the constructor; it binds no variables.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eliteCheck;

  @NonNull
  public final ImageView freeCheck;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public SubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eliteCheck, ImageView freeCheck, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eliteCheck = eliteCheck;
    this.freeCheck = freeCheck;
    this.icon = icon;
    this.title = title;
  }
}
