/*
 * Abstract binding exposing a prompt title TextView and an icon ImageView as public final fields,
 * plus a TextPromptItem variable. A subclass implements setTextPrompt, and getTextPrompt returns
 * the stored value.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.feed.items.TextPromptItem;

public abstract class VoicePromptBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView promptTitle;

    @NonNull
    public final ImageView voicePromptIcon;

    /**
     * Protected so the subclass setter can store the item that the getter returns.
     */
    protected TextPromptItem mTextPrompt;

    public VoicePromptBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView promptTitle, ImageView voicePromptIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promptTitle = promptTitle;
        this.voicePromptIcon = voicePromptIcon;
    }

    public abstract void setTextPrompt(TextPromptItem textPrompt);

    public TextPromptItem getTextPrompt() {
        return mTextPrompt;
    }

}
