/*
 * Exposes the views of a written-prompt options bottom sheet (delete, edit, replace and cancel
 * controls plus a separator) and inflates that layout into this binding type. Callers normally use
 * the three-argument inflate, which fills in DataBindingUtil's default binding component and
 * delegates to the four-argument form.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class PromptOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout deletePromptContainer;
    @NonNull
    public final TextView editPrompt;
    @NonNull
    public final TextView replaceDeletePromptCancel;
    @NonNull
    public final ConstraintLayout replaceDeletePromptContainer;
    @NonNull
    public final View replaceDeleteSeparator;
    @NonNull
    public final TextView replacePrompt;
    @NonNull
    public final ConstraintLayout replacePromptContainer;

    public PromptOptionsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout deletePromptContainer, TextView editPrompt, TextView replaceDeletePromptCancel, ConstraintLayout replaceDeletePromptContainer, View replaceDeleteSeparator, TextView replacePrompt, ConstraintLayout replacePromptContainer) {
        super(bindingComponent, root, localFieldCount);
        this.deletePromptContainer = deletePromptContainer;
        this.editPrompt = editPrompt;
        this.replaceDeletePromptCancel = replaceDeletePromptCancel;
        this.replaceDeletePromptContainer = replaceDeletePromptContainer;
        this.replaceDeleteSeparator = replaceDeleteSeparator;
        this.replacePrompt = replacePrompt;
        this.replacePromptContainer = replacePromptContainer;
    }

    @NonNull
    public static PromptOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent follows LayoutInflater: when true the new root is added to parent, and
        // when false parent only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromptOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal returns the binding created for the layout resource, and the cast
        // succeeds only when that layout is bound to this class or a subclass; otherwise it throws
        // ClassCastException.
        return (PromptOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_written_prompt, parent, attachToParent, bindingComponent);
    }
}
