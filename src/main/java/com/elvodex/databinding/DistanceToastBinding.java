/*
 * Exposes the close button, icon and text view of the distance toast layout as fields; subclasses
 * supply the views and do the binding.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("deprecation")
public abstract class DistanceToastBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton distanceToastClose;

  @NonNull
  public final ImageView distanceToastIcon;

  @NonNull
  public final TextView distanceToastText;

  /**
   * The views arrive already found by the subclass; this constructor only stores them after the
   * base class has recorded the root and local field count.
   */
  public DistanceToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton distanceToastClose, ImageView distanceToastIcon,
      TextView distanceToastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceToastClose = distanceToastClose;
    this.distanceToastIcon = distanceToastIcon;
    this.distanceToastText = distanceToastText;
  }
}
