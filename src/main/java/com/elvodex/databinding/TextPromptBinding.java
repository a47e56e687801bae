/*
 * Binds a TextPromptItem to a card: its title goes to promptTitle and its prompt text to a second
 * text view. setTextPrompt() stores the item, sets bit 0x1 and requests a rebind; invalidateAll(),
 * called from the constructor, sets the reset bit 0x2. executeBindings() snapshots and clears the
 * bits under the object lock. When either bit is set, it rewrites both texts, clearing them when
 * the item is null.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.items.TextPromptItem;

@SuppressWarnings("unchecked")
public class TextPromptBinding extends PromptCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the view with this id slot 3 of the four-slot array from mapBindings; slots 0 to 2 are
     * the tagged views set up in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363943, 3);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;

    public TextPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 go to the superclass, and no observable fields are declared, so the local
        // field count is 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // promptTitle is a superclass field; its tag is cleared just like the tags of the views
        // stored here.
        this.promptTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask in executeBindings(), so a full invalidation rewrites
            // both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
        , @Nullable Object object
        , int fieldId) {
        // With 0 local observable fields, this returns false for any input and never asks for a
        // rebind.
        return false;
    }

    @Override
    public void setTextPrompt(@Nullable TextPromptItem TextPrompt) {
        this.mTextPrompt = TextPrompt;
        synchronized(this) {
            // 0x1 marks the prompt; 0x3 = prompt bit | reset bit gates every read and write in
            // executeBindings().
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
            // Reading and clearing the bits together means a setter running during this pass marks
            // bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // field declarations
        TextPromptItem textPrompt = mTextPrompt;
        // variable declarations
        java.lang.String textPromptTextPrompt = null;
        // null
        java.lang.String javaLangStringNull = null;
        java.lang.String textPromptTitle = null;
        // textPrompt != null
        boolean textPromptJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // The null check is made once and reused for both reads below.
            textPromptJavaLangObjectNull = (textPrompt) != (null);
        // read textPrompt
        TextPromptItem textPrompt1 = textPrompt;


            if ((dirtyFlags & 0x3L) != 0) {

                    // read textPrompt != null ? textPrompt.getTitle() : null
                    textPromptTitle = ((textPromptJavaLangObjectNull) ? (textPrompt1.getTitle()) : (javaLangStringNull));
                    // read textPrompt != null ? textPrompt.getTextPrompt() : null
                    textPromptTextPrompt = ((textPromptJavaLangObjectNull) ? (textPrompt1.getTextPrompt()) : (javaLangStringNull));
            }
        }

        // Example: setTextPrompt(null) on a bound card leaves dirty 0x1, so both strings stay null
        // and both text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, textPromptTextPrompt);
            TextViewBindingAdapter.setText(this.promptTitle, textPromptTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
