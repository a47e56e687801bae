/*
 * Declares an abstract binding that exposes the emoji image and text views and stores a message,
 * an emoji key string and a group-space view model. Each getter returns its protected field as is,
 * and subclasses implement the matching setter.
 */
package com.elvodex.databinding;

import android.view.View;

/**
 * Exposes the emoji image and text views. The message, emoji key and space view model arrive
 * through the three abstract setters that the concrete binding implements.
 */
public abstract class ReactionLibraryReactionItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView emojiImage;
    @androidx.annotation.NonNull
    public final androidx.emoji2.widget.EmojiTextView emojiText;
    /**
     * The three fields have no initializers, so each getter returns null until its field is
     * assigned.
     */
    protected com.sendbird.android.message.BaseMessage mBaseMessage;
    protected java.lang.String mEmojiKey;
    protected com.aa.swipe.communities.ui.space.GroupSpaceViewModel mGsViewModel;

    public ReactionLibraryReactionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatImageView emojiImage
        ,androidx.emoji2.widget.EmojiTextView emojiText
    ) {
        // The local field count sizes the slots ViewDataBinding keeps for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiImage = emojiImage;
        this.emojiText = emojiText;
    }

    public abstract void setBaseMessage(com.sendbird.android.message.BaseMessage BaseMessage);

    public com.sendbird.android.message.BaseMessage getBaseMessage() {
        return mBaseMessage;
    }
    public abstract void setEmojiKey(java.lang.String EmojiKey);

    public java.lang.String getEmojiKey() {
        return mEmojiKey;
    }
    public abstract void setGsViewModel(com.aa.swipe.communities.ui.space.GroupSpaceViewModel GsViewModel);

    public com.aa.swipe.communities.ui.space.GroupSpaceViewModel getGsViewModel() {
        return mGsViewModel;
    }
}
