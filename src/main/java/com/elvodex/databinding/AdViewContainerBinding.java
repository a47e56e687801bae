/*
 * Holds the FrameLayout that hosts an ad view and inflates the ad view container layout into a
 * binding for it.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

@SuppressWarnings("deprecation")
public abstract class AdViewContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  public AdViewContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
  }

  @NonNull
  public static AdViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return (AdViewContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ad_view_container, null, false, component);
  }
}
