/*
 * Holds the views of an intro screen and binds them to a USDIntroViewModel. The screen has a
 * header, a quality block and a sunrise block, each block being a container with an icon, a
 * heading and a subtext, plus a continue button. The constructor hands the root, the component and
 * the local field count to ViewDataBinding and keeps each view in a final field, so the references
 * stay fixed for the binding's life. Subclasses implement setViewModel and hold the model in
 * mViewmodel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel;

public abstract class ProfileQualitySunriseBinding extends androidx.databinding.ViewDataBinding {

  protected USDIntroViewModel mViewmodel;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView headerSubtitle;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ConstraintLayout qualityContainer;

    @NonNull
    public final ImageView qualityIcon;

    @NonNull
    public final TextView qualityTextHeader;

    @NonNull
    public final TextView qualityTextSubtext;

    @NonNull
    public final ConstraintLayout sunriseContainer;

    @NonNull
    public final ImageView sunriseIcon;

    @NonNull
    public final TextView sunriseTextHeader;

    @NonNull
    public final TextView sunriseTextSubtext;

  public ProfileQualitySunriseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueBtn, ImageView headerIcon, TextView headerSubtitle,
      TextView headerTitle, ConstraintLayout qualityContainer, ImageView qualityIcon,
      TextView qualityTextHeader, TextView qualityTextSubtext, ConstraintLayout sunriseContainer,
      ImageView sunriseIcon, TextView sunriseTextHeader, TextView sunriseTextSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.headerIcon = headerIcon;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.qualityContainer = qualityContainer;
    this.qualityIcon = qualityIcon;
    this.qualityTextHeader = qualityTextHeader;
    this.qualityTextSubtext = qualityTextSubtext;
    this.sunriseContainer = sunriseContainer;
    this.sunriseIcon = sunriseIcon;
    this.sunriseTextHeader = sunriseTextHeader;
    this.sunriseTextSubtext = sunriseTextSubtext;
  }

  /**
   * The model is written only through this setter; mViewmodel is protected, so only subclasses and
   * classes in this package can read it back.
   */
  public abstract void setViewModel(@Nullable USDIntroViewModel viewModel);

}
