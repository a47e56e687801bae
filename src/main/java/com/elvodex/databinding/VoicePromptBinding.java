/*
 * Binds a prompt row with a title and an icon to a TextPromptItem variable, whose abstract setter
 * a subclass supplies.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.feed.items.TextPromptItem;

public abstract class VoicePromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView promptTitle;
    @NonNull
    public final ImageView voicePromptIcon;
    protected TextPromptItem mTextPrompt;

    public VoicePromptBinding(Object bindingComponent, View root, int localFieldCount, TextView promptTitle, ImageView voicePromptIcon) {
        super(bindingComponent, root, localFieldCount);
        this.promptTitle = promptTitle;
        this.voicePromptIcon = voicePromptIcon;
    }

    public abstract void setTextPrompt(TextPromptItem textPrompt);

    /**
     * Returns the protected field directly, which is null unless a subclass's setTextPrompt has
     * assigned it.
     */
    public TextPromptItem getTextPrompt() {
        return mTextPrompt;
    }
}
