/*
 * Abstract base binding for a single prompt-name TextView and the Prompts value it shows;
 * getPrompt returns mPrompt, which stays null until a subclass assigns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.profile.model.setting.Prompts;

public abstract class PromptNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView promptName;
    protected Prompts mPrompt;

    public PromptNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView promptName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promptName = promptName;
    }

    public Prompts getPrompt() {
        return mPrompt;
    }

    /**
     * Declared abstract so callers can pass a prompt through this base type.
     */
    public abstract void setPrompt(
             Prompts Prompt);

}
