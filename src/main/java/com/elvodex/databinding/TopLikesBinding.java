/*
 * Holds three circular image views and a card container for a cluster of thumbnail images, along
 * with four variables: three thumbnail strings and a blur flag. Subclasses implement the setters,
 * and the getters return the stored fields. The static inflate methods build the binding from the
 * popular_likes_cluster_view layout through ViewDataBinding.inflateInternal.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TopLikesBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it can be null as well as true or false; getShouldBlurThumbnails returns
   * null until a value is stored.
   */
  protected Boolean mShouldBlurThumbnails;

  protected String mThumbnailOne;

  protected String mThumbnailThree;

  protected String mThumbnailTwo;

  @NonNull
  public final CircleImageView topLikeOne;

  @NonNull
  public final CircleImageView topLikeThree;

  @NonNull
  public final CircleImageView topLikeTwo;

  @NonNull
  public final CardView topLikeTwoContainer;

  /**
   * Constructor parameters follow alphabetical order, so topLikeThree comes before topLikeTwo, and
   * callers must pass the views in that order.
   */
  public TopLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView topLikeOne, CircleImageView topLikeThree, CircleImageView topLikeTwo,
      CardView topLikeTwoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLikeOne = topLikeOne;
    this.topLikeThree = topLikeThree;
    this.topLikeTwo = topLikeTwo;
    this.topLikeTwoContainer = topLikeTwoContainer;
  }

  public abstract void setThumbnailOne(String thumbnailOne);

  public String getThumbnailOne() {
    return mThumbnailOne;
  }

  public abstract void setThumbnailTwo(String thumbnailTwo);

  public String getThumbnailTwo() {
    return mThumbnailTwo;
  }

  public abstract void setThumbnailThree(String thumbnailThree);

  public String getThumbnailThree() {
    return mThumbnailThree;
  }

  public abstract void setShouldBlurThumbnails(Boolean shouldBlurThumbnails);

  public Boolean getShouldBlurThumbnails() {
    return mShouldBlurThumbnails;
  }

  @NonNull
  public static TopLikesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The unchecked cast throws ClassCastException if the layout yields another binding type.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static TopLikesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // layout resource id
    return (TopLikesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popular_likes_cluster_view, parent, attachToParent, component);
  }
}
