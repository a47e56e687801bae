/*
 * Abstract binding for a conversation row layout: it holds six view references, one of them a
 * nested avatar binding, and six bindable variables whose setters a subclass implements. The
 * getters only return the stored fields, so they reflect whatever the subclass setters last wrote
 * and give null until then. The static inflate methods create the concrete binding for the item
 * layout, using either the default binding component or one passed in.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import com.aa.swipe.network.domains.profile.model.Gender;

public abstract class ConversationItemBinding extends ViewDataBinding {

  @NonNull
  public final BoostAvatarBinding avatar;

  @NonNull
  public final ConstraintLayout conversationContent;

  @NonNull
  public final TextView likesYou;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView userName;

  protected String mThumbnail;

  protected Gender mGender;

  protected ConnectionsInteractor mInteractor;

  protected String mName;

  protected AvatarViewModel mAvatarViewModel;

  /**
   * A boxed Boolean, so code reading it through getBlur can see null as well as true or false.
   */
  protected Boolean mBlur;

  /**
   * The view arguments are stored once in final fields, so the same views stay bound for the
   * binding's life; a subclass must pass them in this parameter order.
   */
  public ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoostAvatarBinding avatar, ConstraintLayout conversationContent, TextView likesYou,
      TextView message, LinearLayout messageContainer, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.conversationContent = conversationContent;
    this.likesYou = likesYou;
    this.message = message;
    this.messageContainer = messageContainer;
    this.userName = userName;
  }

  public abstract void setThumbnail(@Nullable String thumbnail);

  public String getThumbnail() {
    return mThumbnail;
  }

  public abstract void setGender(@Nullable Gender gender);

  public Gender getGender() {
    return mGender;
  }

  public abstract void setInteractor(@Nullable ConnectionsInteractor interactor);

  public ConnectionsInteractor getInteractor() {
    return mInteractor;
  }

  public abstract void setName(@Nullable String name);

  public String getName() {
    return mName;
  }

  public abstract void setAvatarViewModel(@Nullable AvatarViewModel avatarViewModel);

  public AvatarViewModel getAvatarViewModel() {
    return mAvatarViewModel;
  }

  public abstract void setBlur(@Nullable Boolean blur);

  public Boolean getBlur() {
    return mBlur;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns its binding. The cast holds only when
    // that layout's binding is this class or a subclass of it.
    return ((ConversationItemBinding)inflateInternal(inflater, R.layout.item_notes_available, root, attachToRoot, component));
  }
}
