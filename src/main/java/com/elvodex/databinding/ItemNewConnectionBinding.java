/*
 * Binds a new-connection list item with a nested avatar binding, heart icon, user name and
 * verified badge, and declares two view model variables. The setters are abstract, so a subclass
 * decides how each variable reaches the views, while the getters return the protected fields that
 * subclass fills.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import com.aa.swipe.connections.viewmodel.ConnectionViewModel;

@SuppressWarnings("deprecation")
public abstract class ItemNewConnectionBinding extends ViewDataBinding {
  /**
   * Set through setAvatarViewModel and read back by getAvatarViewModel.
   */
  protected AvatarViewModel mAvatarViewModel;

  protected ConnectionViewModel mViewModel;

  /**
   * A nested binding for the included avatar layout rather than a plain view.
   */
  @NonNull
  public final BoostAvatarBinding avatar;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ConstraintLayout itemNewConnection;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verifiedBadge;

  public ItemNewConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoostAvatarBinding avatar, ImageView heartIcon, ConstraintLayout itemNewConnection,
      TextView userName, ImageView verifiedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.heartIcon = heartIcon;
    this.itemNewConnection = itemNewConnection;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }

  /**
   * The getter returns mAvatarViewModel, so implementations must store the value there.
   */
  public abstract void setAvatarViewModel(@Nullable AvatarViewModel avatarViewModel);

  public AvatarViewModel getAvatarViewModel() {
    return mAvatarViewModel;
  }

  /**
   * As with the avatar model, the getter reads mViewModel, so implementations must store the value
   * there.
   */
  public abstract void setViewModel(@Nullable ConnectionViewModel viewModel);

  public ConnectionViewModel getViewModel() {
    return mViewModel;
  }
}
