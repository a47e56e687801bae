/*
 * Holds the small preview image and its close button, plus a group space view model that
 * subclasses set through the abstract setter. No inflate method is declared here, so instances
 * come only from a subclass calling the public constructor with the found views.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract binding for the group space layout. It exposes the small image preview and its close
 * button, and subclasses implement the view model setter.
 */
public abstract class SmallPhotoPreviewLayoutBinding extends ViewDataBinding {

  protected GroupSpaceViewModel mGroupSpaceViewModel;

  @NonNull
  public final ShapeableImageView smallImagePreview;

  @NonNull
  public final AppCompatImageView smallImagePreviewCloseBtn;

  public SmallPhotoPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView smallImagePreview, AppCompatImageView smallImagePreviewCloseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallImagePreview = smallImagePreview;
    this.smallImagePreviewCloseBtn = smallImagePreviewCloseBtn;
  }

  public abstract void setGroupSpaceViewModel(@Nullable GroupSpaceViewModel groupSpaceViewModel);

  public GroupSpaceViewModel getGroupSpaceViewModel() {
    return mGroupSpaceViewModel;
  }
}
