/*
 * Holds the views of a survey card (the card, an action button, an exit text, an image, a subtitle
 * and a title) and two bindable slots, an image loader and a survey view model. Each slot is set
 * through an abstract setter that a subclass implements.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.image.BaseImageLoader;
import com.elvodex.interstitial.SurveyViewModel;

public abstract class DefaultSurveyBinding extends ViewDataBinding {

  @NonNull
  public final CardView defaultSurveyCard;

  @NonNull
  public final Button surveyActionCta;

  @NonNull
  public final TextView surveyExitCta;

  @NonNull
  public final ImageView surveyImage;

  @NonNull
  public final TextView surveySubtitle;

  @NonNull
  public final TextView surveyTitle;

  /**
   * Neither this field nor mViewModel is written here, so both getters return null until a
   * subclass setter assigns them.
   */
  protected BaseImageLoader mImageLoader;

  protected SurveyViewModel mViewModel;

  public DefaultSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView defaultSurveyCard, Button surveyActionCta, TextView surveyExitCta,
      ImageView surveyImage, TextView surveySubtitle, TextView surveyTitle) {
    // The view references are final and set once, so a binding stays tied to the views it was
    // built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultSurveyCard = defaultSurveyCard;
    this.surveyActionCta = surveyActionCta;
    this.surveyExitCta = surveyExitCta;
    this.surveyImage = surveyImage;
    this.surveySubtitle = surveySubtitle;
    this.surveyTitle = surveyTitle;
  }

  public abstract void setImageLoader(@Nullable BaseImageLoader ImageLoader);

  public BaseImageLoader getImageLoader() {
    return mImageLoader;
  }

  public abstract void setViewModel(@Nullable SurveyViewModel ViewModel);

  public SurveyViewModel getViewModel() {
    return mViewModel;
  }

}
