/*
 * Holds typed references to the views of a user card layout (a root constraint layout, a subtitle,
 * a text container, a title and a circular user image) and declares no bindable variables.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserCardBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout shadeRoot;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircleImageView userImage;

  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout shadeRoot, TextView subTitle, LinearLayout textContainer, TextView title,
      CircleImageView userImage) {
    // The views are handed over once and kept in final fields, so each binding stays tied to the
    // views it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadeRoot = shadeRoot;
    this.subTitle = subTitle;
    this.textContainer = textContainer;
    this.title = title;
    this.userImage = userImage;
  }

}
