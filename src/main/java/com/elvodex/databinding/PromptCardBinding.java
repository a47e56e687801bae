/*
 * Shows a text prompt item on a card, with its title in promptTitle and its prompt text in an
 * unnamed text view. setTextPrompt stores the item, marks bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and, when either that bit or the 0x2 bit from
 * invalidateAll is set, copies both strings onto the views. A null item blanks both texts.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.items.TextPromptItem;

public class PromptCardBinding extends PromptCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view at slot 3 is found by resource id. The root card, the title and the
        // prompt text in slots 0 to 2 are found by tag.
        sViewsWithIds.put(2131363943, 3);
    }

    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public PromptCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PromptCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.promptTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full rebind bit; executeBindings treats it the same as a new item through
            // the 0x3 mask.
            mDirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes inside the item only show after setTextPrompt is called
        // again.
        return false;
    }

    @Override
    public void setTextPrompt(TextPromptItem textPrompt) {
        this.mTextPrompt = textPrompt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextPromptItem textPrompt = mTextPrompt;
        String viewBindingTgetTitle = null;
        String viewBindingTgetTextPrompt = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // read textPrompt != null
            boolean javaLangObjectNull = (textPrompt) != (null);
            // Both strings stay null when there is no item, so the views are cleared rather than
            // left showing an earlier prompt.
            if (javaLangObjectNull) {
                // read textPrompt.getTextPrompt()
                viewBindingTgetTextPrompt = textPrompt.getTextPrompt();
                // read textPrompt.getTitle()
                viewBindingTgetTitle = textPrompt.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView2, viewBindingTgetTextPrompt);
            TextViewBindingAdapter.setText(this.promptTitle, viewBindingTgetTitle);
        }
    }

}
