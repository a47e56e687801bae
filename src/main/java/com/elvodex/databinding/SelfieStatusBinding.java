/*
 * Holds the views of a selfie verification status screen, namely a header image, a title, a
 * description, a try-again button and a later text, and pairs them with a
 * SelfieVerificationStatusViewModel. The constructor passes the root, the component and the local
 * field count to ViewDataBinding and fixes each view reference. Subclasses implement setViewModel
 * and write mViewModel, which getViewModel returns and which stays null until that happens.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;

public abstract class SelfieStatusBinding extends androidx.databinding.ViewDataBinding {

  protected SelfieVerificationStatusViewModel mViewModel;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView later;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button tryAgain;

  public SelfieStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView headerImage, TextView later,
      TextView title, Button tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.headerImage = headerImage;
    this.later = later;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  public abstract void setViewModel(
      @Nullable SelfieVerificationStatusViewModel viewModel);

  public SelfieVerificationStatusViewModel getViewModel() {
    return mViewModel;
  }

}
