/*
 * Abstract data binding base for a prompts layout. The constructor stores the four views that a
 * concrete binding locates and passes the local field count on to ViewDataBinding.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt;

public abstract class PromptsBinding extends ViewDataBinding {

    @NonNull
    public final View dividerOne;
    @NonNull
    public final ImageView promptsIcon;
    @NonNull
    public final TextView promptsSummary;
    @NonNull
    public final TextView promptsTitle;

    public PromptsBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerOne, ImageView promptsIcon, TextView promptsSummary, TextView promptsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerOne = dividerOne;
        this.promptsIcon = promptsIcon;
        this.promptsSummary = promptsSummary;
        this.promptsTitle = promptsTitle;
    }

    /**
     * Bound EditUserPrompt, left for a subclass to assign; it stays null until then.
     */
    protected EditUserPrompt mEditUserPrompt;

}
