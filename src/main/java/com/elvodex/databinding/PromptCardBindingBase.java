/*
 * Declares the base binding for item_user_text_prompt, which holds the title text view and an
 * image view and stores the bound TextPromptItem; subclasses implement setTextPrompt. Every
 * inflate overload ends in the four-argument form, which calls inflateInternal with
 * R.layout.item_user_text_prompt, and the two shorter forms pass DataBindingUtil's default
 * component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import app.feed.items.TextPromptItem;
import com.aa.swipe.R;

/**
 * Base of the bindings of item_user_text_prompt (PromptCardBinding): the views it finds and the variables it binds.
 */
public abstract class PromptCardBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView promptTitle;

    @NonNull
    public final ImageView view3;

    /**
     * No initializer, so getTextPrompt returns null until a value is assigned.
     */
    @Nullable
    protected TextPromptItem mTextPrompt;

    protected PromptCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView promptTitle
            , ImageView view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promptTitle = promptTitle;
        this.view3 = view3;
    }

    public abstract void setTextPrompt(@Nullable TextPromptItem textPrompt);

    @Nullable
    public TextPromptItem getTextPrompt() {
        return mTextPrompt;
    }

    @NonNull
    public static PromptCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach choice pass through unchanged; only the component is
        // filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromptCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The type argument sets the binding type that inflateInternal returns for this layout.
        return ViewDataBinding.<PromptCardBindingBase>inflateInternal(inflater, R.layout.item_user_text_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static PromptCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the inflated root unattached to any view group.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
