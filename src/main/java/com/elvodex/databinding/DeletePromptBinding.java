/*
 * Abstract holder for the views of a bottom-sheet prompt made of replace, delete and cancel rows
 * split by a separator. It declares no variables and no binding logic of its own. The constructor
 * only stores the seven views a subclass has located. The static inflate methods build an instance
 * from the bottom_sheet_replace_delete_prompt layout through ViewDataBinding.inflateInternal.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import com.aa.swipe.R;

public abstract class DeletePromptBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView deletePrompt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deletePromptContainer;
    @NonNull
    public final android.widget.TextView replaceDeletePromptCancel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout replaceDeletePromptContainer;
    @NonNull
    public final android.view.View replaceDeleteSeparator;
    @NonNull
    public final android.widget.TextView replacePrompt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout replacePromptContainer;

    public DeletePromptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView deletePrompt
        , androidx.constraintlayout.widget.ConstraintLayout deletePromptContainer
        , android.widget.TextView replaceDeletePromptCancel
        , androidx.constraintlayout.widget.ConstraintLayout replaceDeletePromptContainer
        , android.view.View replaceDeleteSeparator
        , android.widget.TextView replacePrompt
        , androidx.constraintlayout.widget.ConstraintLayout replacePromptContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.deletePrompt = deletePrompt;
        this.deletePromptContainer = deletePromptContainer;
        this.replaceDeletePromptCancel = replaceDeletePromptCancel;
        this.replaceDeletePromptContainer = replaceDeletePromptContainer;
        this.replaceDeleteSeparator = replaceDeleteSeparator;
        this.replacePrompt = replacePrompt;
        this.replacePromptContainer = replacePromptContainer;
    }

    @NonNull
    public static DeletePromptBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without their own component get
        // the same result as the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeletePromptBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true, the
        // inflated view is added to root.
        return inflateInternal(inflater, R.layout.bottom_sheet_replace_delete_prompt, root, attachToRoot, component);
    }
}
