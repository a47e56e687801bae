/*
 * Holds the views of a sticker details layout for data binding, with one public final field per
 * view so callers reach each view directly. The constructor hands the binding component, root view
 * and local field count to ViewDataBinding, then stores each view argument in its field. The view
 * model is not a constructor argument. A subclass supplies setViewModel, and getViewModel returns
 * the protected mViewModel field, which stays null until something assigns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel;

public abstract class ActivityStickerDetailsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final Button addToProfileButton;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final Button exploreOtherStickersButton;
  @NonNull
  public final RecyclerView profileSearchRecycler;
  @NonNull
  public final TextView profileSearchTitle;
  @NonNull
  public final TextView stickerDetailsBodyTitle;
  @NonNull
  public final TextView stickerDetailsDescription;
  @NonNull
  public final NestedScrollView stickerDetailsScrollview;
  @NonNull
  public final TextView stickerDetailsTitle;
  @NonNull
  public final ImageView stickerImage;
  @NonNull
  public final View stickerUserSearchDivider;
  @NonNull
  public final View titleDivider;
  // variables
  protected StickerDetailsViewModel mViewModel;

  /**
   * Each view argument lands in the field of the same name, so callers must pass them in this
   * exact order. Swapping two views of one type, such as the two Buttons, still compiles but binds
   * the wrong view.
   */
  public ActivityStickerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addToProfileButton, ImageView closeButton, Button exploreOtherStickersButton,
      RecyclerView profileSearchRecycler, TextView profileSearchTitle,
      TextView stickerDetailsBodyTitle, TextView stickerDetailsDescription,
      NestedScrollView stickerDetailsScrollview, TextView stickerDetailsTitle,
      ImageView stickerImage, View stickerUserSearchDivider, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToProfileButton = addToProfileButton;
    this.closeButton = closeButton;
    this.exploreOtherStickersButton = exploreOtherStickersButton;
    this.profileSearchRecycler = profileSearchRecycler;
    this.profileSearchTitle = profileSearchTitle;
    this.stickerDetailsBodyTitle = stickerDetailsBodyTitle;
    this.stickerDetailsDescription = stickerDetailsDescription;
    this.stickerDetailsScrollview = stickerDetailsScrollview;
    this.stickerDetailsTitle = stickerDetailsTitle;
    this.stickerImage = stickerImage;
    this.stickerUserSearchDivider = stickerUserSearchDivider;
    this.titleDivider = titleDivider;
  }

  /**
   * The nullable annotation means an implementation has to accept null, for example to clear the
   * model.
   */
  public abstract void setViewModel(@Nullable StickerDetailsViewModel viewModel);

  public StickerDetailsViewModel getViewModel() {
    return mViewModel;
  }

}
