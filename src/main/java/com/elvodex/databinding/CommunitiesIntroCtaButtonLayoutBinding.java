/*
 * Declares the binding base for a call-to-action button layout. It holds one image view and two
 * text views from the layout, plus a protected TOS view model slot that subclasses fill through
 * setTosViewModel. The TOS interstitial binding embeds one of these and passes its own view model
 * down.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.tos.CommunitiesTOSViewModel;

public abstract class CommunitiesIntroCtaButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView communitiesIntroCtaBtnLogoId;

  @NonNull
  public final AppCompatTextView communitiesIntroCtaBtnTextId;

  @NonNull
  public final AppCompatTextView communitiesTosCtaBtnTextId;

  /**
   * Written by the subclass's setTosViewModel; getTosViewModel returns the last value set, or null
   * before any call.
   */
  protected CommunitiesTOSViewModel mTosViewModel;

  public CommunitiesIntroCtaButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView communitiesIntroCtaBtnLogoId,
      AppCompatTextView communitiesIntroCtaBtnTextId, AppCompatTextView communitiesTosCtaBtnTextId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communitiesIntroCtaBtnLogoId = communitiesIntroCtaBtnLogoId;
    this.communitiesIntroCtaBtnTextId = communitiesIntroCtaBtnTextId;
    this.communitiesTosCtaBtnTextId = communitiesTosCtaBtnTextId;
  }

  public abstract void setTosViewModel(CommunitiesTOSViewModel tosViewModel);

  public CommunitiesTOSViewModel getTosViewModel() {
    return mTosViewModel;
  }
}
