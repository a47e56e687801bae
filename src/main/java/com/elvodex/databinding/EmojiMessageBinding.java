/*
 * Binds one emoji entry of a message to either an image view or an emoji text view. It carries a
 * BaseMessage, an emoji key, a group space view model and a flag for the "more emoji" icon as
 * bound variables. Subclasses implement each setter, and every getter only reads back the matching
 * protected field.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.sendbird.android.message.BaseMessage;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;

public abstract class EmojiMessageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView emojiImage;

    @NonNull
    public final EmojiTextView emojiText;

    protected BaseMessage mBaseMessage;

    protected String mEmojiKey;

    protected GroupSpaceViewModel mGsViewModel;

    /**
     * This is a boxed Boolean, so besides true and false it is null before any value is set.
     */
    protected Boolean mIsMoreEmojiIcon;

    /**
     * Only the two emoji views are passed in; the four bound variables start null until their
     * setters run.
     */
    public EmojiMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView emojiImage, EmojiTextView emojiText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiImage = emojiImage;
        this.emojiText = emojiText;
    }

    public abstract void setBaseMessage(BaseMessage baseMessage);

    public BaseMessage getBaseMessage() {
        return mBaseMessage;
    }

    public abstract void setEmojiKey(String emojiKey);

    public String getEmojiKey() {
        return mEmojiKey;
    }

    public abstract void setGsViewModel(GroupSpaceViewModel gsViewModel);

    public GroupSpaceViewModel getGsViewModel() {
        return mGsViewModel;
    }

    public abstract void setIsMoreEmojiIcon(Boolean isMoreEmojiIcon);

    public Boolean getIsMoreEmojiIcon() {
        return mIsMoreEmojiIcon;
    }
}
