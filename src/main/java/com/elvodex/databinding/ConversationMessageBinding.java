/*
 * Holds typed references to the views of a conversation message row, together with the message
 * item and conversation view model that a concrete subclass binds into them. The constructor
 * passes the binding component, root view and local field count to
 * androidx.databinding.ViewDataBinding, then stores each view in a final field, so those
 * references never change afterward. Subclasses implement the two setters and write mMessageItem
 * and mViewModel, and the getters return those fields.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.message.MessageItem;
import com.aa.swipe.conversation.viewmodel.ConversationViewModel;

public abstract class ConversationMessageBinding extends androidx.databinding.ViewDataBinding {

  protected MessageItem mMessageItem;

  protected ConversationViewModel mViewModel;

    @NonNull
    public final LinearLayout interactionLayout;

    @NonNull
    public final LinearLayout normalMessageLayout;

    @NonNull
    public final TextView vibesLayout;

    @NonNull
    public final ImageView youWavedIcon;

    @NonNull
    public final TextView youWavedMatchType;

    @NonNull
    public final TextView youWavedText;

  public ConversationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout interactionLayout, LinearLayout normalMessageLayout,
      TextView vibesLayout, ImageView youWavedIcon, TextView youWavedMatchType,
      TextView youWavedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interactionLayout = interactionLayout;
    this.normalMessageLayout = normalMessageLayout;
    this.vibesLayout = vibesLayout;
    this.youWavedIcon = youWavedIcon;
    this.youWavedMatchType = youWavedMatchType;
    this.youWavedText = youWavedText;
  }

  /**
   * getMessageItem returns whatever an implementation of this setter stored in mMessageItem, and
   * it returns null until one assigns the field.
   */
  public abstract void setMessageItem(@Nullable MessageItem messageItem);

  public MessageItem getMessageItem() {
    return mMessageItem;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

}
