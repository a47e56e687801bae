/*
 * Binds an EditUserPrompt model to a row showing a prompt title and its written response. Bits in
 * mDirtyFlags mark pending work: invalidateAll sets one and requests a rebind, and executeBindings
 * later takes and clears them under the object's lock, reads the model fields it needs, and pushes
 * both strings into the inherited title and summary text views. The constructor maps the inflated
 * tree into five slots, clears view tags and invalidates, so each instance starts with one full
 * bind pending.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt;

public class EditUserPromptBinding extends PromptsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives array slots to views that carry ids but no bound expression; the drag icon and bullet
     * land in slots 3 and 4 read by the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.drag_icon, 3);
        sViewsWithIds.put(R.id.prompt_bullet, 4);
    }

    /**
     * Starts with every bit set, so a pending bind is reported even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public EditUserPromptBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditUserPrompt editUserPrompt = mEditUserPrompt;

        boolean editUserPromptEmojiType = false;
        java.lang.String editUserPromptTitle = null;
        java.lang.String editUserPromptSummary = null;

        // Bits 0x1 and 0x2 mean the model needs rebinding; the null check adds derived bits, e.g.
        // flags 0x2 become 0x2A for a non-null prompt, enabling the title (0x20) and response
        // (0x8) reads, or 0x16 for null, which no later branch tests.
        if ((dirtyFlags & 0x3L) != 0) {
            editUserPromptEmojiType = (editUserPrompt) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (editUserPromptEmojiType) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (editUserPrompt != null) {
                    editUserPromptTitle = editUserPrompt.getPromptTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (editUserPrompt != null) {
                    editUserPromptSummary = editUserPrompt.getPromptResponse();
                }
        }

        java.lang.String promptsSummaryText = null;
        java.lang.String promptsTitleText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, so the text views are blanked rather than
            // keeping stale text.
            promptsSummaryText = (editUserPromptEmojiType) ? editUserPromptSummary : null;
            promptsTitleText = (editUserPromptEmojiType) ? editUserPromptTitle : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptsSummary, promptsSummaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptsTitle, promptsTitleText);
        }
    }

    private EditUserPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promptsSummary.setTag(null);
        this.promptsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
