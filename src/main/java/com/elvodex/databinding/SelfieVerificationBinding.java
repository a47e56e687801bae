/*
 * Gives typed access to the views of a selfie verification screen: a heading layout, a
 * description, a badge icon and three groups of icon, title and description (check, lock, selfie).
 * All views are fixed at construction. The only state that changes is mViewModel, which subclasses
 * fill through the abstract setViewModel and which getViewModel hands back as is.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel;

public abstract class SelfieVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView getVerifiedBadgeIcon;

  @NonNull
  public final ImageView getVerifiedCheck;

  @NonNull
  public final TextView getVerifiedCheckDescription;

  @NonNull
  public final TextView getVerifiedCheckTitle;

  @NonNull
  public final TextView getVerifiedLockDescription;

  @NonNull
  public final ImageView getVerifiedLockIcon;

  @NonNull
  public final TextView getVerifiedLockTitle;

  @NonNull
  public final TextView getVerifiedSelfieDescription;

  @NonNull
  public final ImageView getVerifiedSelfieIcon;

  @NonNull
  public final TextView getVerifiedSelfieTitle;

  @NonNull
  public final LinearLayout title;

  /**
   * Null until an implementation of setViewModel stores a model here; getViewModel reads it back.
   */
  protected SelfieInterstitialViewModel mViewModel;

  public SelfieVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView getVerifiedBadgeIcon, ImageView getVerifiedCheck,
      TextView getVerifiedCheckDescription, TextView getVerifiedCheckTitle,
      TextView getVerifiedLockDescription, ImageView getVerifiedLockIcon,
      TextView getVerifiedLockTitle, TextView getVerifiedSelfieDescription,
      ImageView getVerifiedSelfieIcon, TextView getVerifiedSelfieTitle, LinearLayout title) {
    // Base setup runs before the twelve view fields are assigned, and the parameters follow the
    // field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.getVerifiedBadgeIcon = getVerifiedBadgeIcon;
    this.getVerifiedCheck = getVerifiedCheck;
    this.getVerifiedCheckDescription = getVerifiedCheckDescription;
    this.getVerifiedCheckTitle = getVerifiedCheckTitle;
    this.getVerifiedLockDescription = getVerifiedLockDescription;
    this.getVerifiedLockIcon = getVerifiedLockIcon;
    this.getVerifiedLockTitle = getVerifiedLockTitle;
    this.getVerifiedSelfieDescription = getVerifiedSelfieDescription;
    this.getVerifiedSelfieIcon = getVerifiedSelfieIcon;
    this.getVerifiedSelfieTitle = getVerifiedSelfieTitle;
    this.title = title;
  }

  /**
   * The parameter is marked nullable, so implementations must accept null when the model is
   * cleared.
   */
  public abstract void setViewModel(@Nullable SelfieInterstitialViewModel viewModel);

  /**
   * Returns the stored reference, or null if no model has been set.
   */
  public SelfieInterstitialViewModel getViewModel() {
    return mViewModel;
  }
}
