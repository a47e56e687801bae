/*
 * Holds the views of a native ad layout: the media view, the ad container view and two blurred
 * background images. inflate builds the binding from R.layout.unified_native_view without a
 * parent.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.ads.view.AdImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {
  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final NativeAdView adNativeAdView;

  @NonNull
  public final AdImageView bottomBackgroundBlurImage;

  @NonNull
  public final AdImageView topBackgroundBlurImage;

  public NativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaView adMediaView, NativeAdView adNativeAdView, AdImageView bottomBackgroundBlurImage,
      AdImageView topBackgroundBlurImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMediaView = adMediaView;
    this.adNativeAdView = adNativeAdView;
    this.bottomBackgroundBlurImage = bottomBackgroundBlurImage;
    this.topBackgroundBlurImage = topBackgroundBlurImage;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with false means the root is not attached and its layout parameters are not
    // resolved against any parent. The caller must add the root view itself.
    return (NativeAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unified_native_view, null, false, component);
  }
}
