/*
 * Holds the image view and the two text views of a profile summary layout, passed in through the
 * constructor. It declares no variables or binding logic; those are left to a subclass.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileSummaryBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNickname;

  public ProfileSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivProfile, AppCompatTextView tvDescription, AppCompatTextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvDescription = tvDescription;
    this.tvNickname = tvNickname;
  }
}
