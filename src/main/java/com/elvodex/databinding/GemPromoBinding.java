/*
 * Abstract base for a data-bound layout holding an OK button, a container, two plain views, three
 * images and four text views. A generated subclass passes the views it mapped into the
 * constructor, which stores them in public final fields. The static inflate methods create the
 * binding from the layout resource named in inflateInternal, using the default or a given binding
 * component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class GemPromoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider2;

  @NonNull
  public final View guideline1;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivGem;

  @NonNull
  public final ImageView ivStars;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the views
   * are stored exactly as passed.
   */
  public GemPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ConstraintLayout container, View divider2, View guideline1, ImageView ivExit,
      ImageView ivGem, ImageView ivStars, TextView tvSubtitle1, TextView tvSubtitle2,
      TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.container = container;
    this.divider2 = divider2;
    this.guideline1 = guideline1;
    this.ivExit = ivExit;
    this.ivGem = ivGem;
    this.ivStars = ivStars;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static GemPromoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
      boolean attachToParent) {
    // Uses the app-wide default binding component and delegates to the four-argument form, which
    // performs the inflation.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GemPromoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
      boolean attachToParent, Object component) {
    // When attachToParent is true the inflated root is added to container, following the usual
    // inflater rule.
    return (GemPromoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spotlight_learn_more, container, attachToParent, component);
  }

}
