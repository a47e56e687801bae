/*
 * Holds the three views of the item_option layout: a card, an emoji text view and a name text
 * view. Instances are built by inflating that layout, and the constructor only stores the views it
 * is given. Both inflate overloads reach ViewDataBinding.inflateInternal, with the three-argument
 * form supplying the default binding component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;
import com.aa.swipe.R;

public abstract class EmojiOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemOptionCard;

  @NonNull
  public final EmojiTextView itemOptionEmoji;

  @NonNull
  public final TextView itemOptionEmojiName;

  /**
   * No variables are declared, so this binding only exposes views and has nothing to bind into
   * them.
   */
  public EmojiOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemOptionCard, EmojiTextView itemOptionEmoji, TextView itemOptionEmojiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOptionCard = itemOptionCard;
    this.itemOptionEmoji = itemOptionEmoji;
    this.itemOptionEmojiName = itemOptionEmojiName;
  }

  @NonNull
  public static EmojiOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of inflateInternal is cast, so item_option must map to this binding type or the
   * cast throws.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static EmojiOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // layout resource id
    return (EmojiOptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_option, parent, attachToParent, component);
  }
}
