/*
 * Holds the views of an emoji-with-count layout and the count string that a subclass binds through
 * setEmojiCount. The views include two ConstraintLayout barriers, two placeholder views, and both
 * an image slot and an emoji-text slot for the emoji.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

public abstract class EmojiCountBinding extends ViewDataBinding {

    @NonNull
    public final Barrier countBarrier;

    @NonNull
    public final Barrier emojiBarrier;

    @NonNull
    public final View empty;

    @NonNull
    public final View emptyTwo;

    @NonNull
    public final AppCompatImageView ivEmoji;

    @NonNull
    public final EmojiTextView ivNativeEmoji;

    @NonNull
    public final AppCompatTextView tvCount;

    /**
     * The count is kept as text, not a number, so getEmojiCount returns whatever string a subclass
     * stored, or null before the first set.
     */
    protected String mEmojiCount;

    /**
     * The root view and the local observable field count go to ViewDataBinding, and each view
     * reference is kept unchanged in its final field.
     */
    public EmojiCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Barrier countBarrier, Barrier emojiBarrier, View empty, View emptyTwo, AppCompatImageView ivEmoji, EmojiTextView ivNativeEmoji, AppCompatTextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countBarrier = countBarrier;
        this.emojiBarrier = emojiBarrier;
        this.empty = empty;
        this.emptyTwo = emptyTwo;
        this.ivEmoji = ivEmoji;
        this.ivNativeEmoji = ivNativeEmoji;
        this.tvCount = tvCount;
    }

    public abstract void setEmojiCount(String emojiCount);

    public String getEmojiCount() {
        return mEmojiCount;
    }
}
