/*
 * Binds a single text view to the title of a Prompts object supplied as a bindable variable.
 * setVariable routes id 89 to setPrompt, which stores the object, sets dirty bit 0x1 and schedules
 * a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under
 * the lock and, if either bit is set, writes the prompt's title into the text view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class PromptBinding extends PromptNameBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, the single bindings slot holds the text view, which is also the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public PromptBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.promptName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 89 return false and leave the current prompt unchanged.
        if (89 == variableId) {
            setPrompt((com.aa.swipe.network.domains.profile.model.setting.Prompts) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrompt(com.aa.swipe.network.domains.profile.model.setting.Prompts Prompt) {
        this.mPrompt = Prompt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mPrompt after the flags are taken means a prompt set during this pass is either
        // shown now or picked up by the rebind its own dirty bit requests.
        com.aa.swipe.network.domains.profile.model.setting.Prompts prompt = this.mPrompt;
        java.lang.String promptPromptGetTxt = null;

        // Mask 0x3 covers both a new prompt and a full rebind; a null prompt passes a null title
        // to the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (prompt != null) {
                    // read prompt.getText()
                    promptPromptGetTxt = prompt.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptName, promptPromptGetTxt);
        }
    }
}
