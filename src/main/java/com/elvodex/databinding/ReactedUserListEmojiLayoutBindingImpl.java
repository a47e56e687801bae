/*
 * Binds one string variable, the emoji count, into the tvCount text view of a constraint layout;
 * nothing is observed, so onFieldChange always returns false. setEmojiCount sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings copies and clears both under the lock before
 * applying them.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.aa.swipe.R;

public class ReactedUserListEmojiLayoutBindingImpl extends EmojiCountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smallBarrier, 2);
        sViewsWithIds.put(R.id.svEmoji, 3);
        sViewsWithIds.put(R.id.bigBarrier, 4);
        sViewsWithIds.put(R.id.emojiImage, 5);
        sViewsWithIds.put(2131362420, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a new emojiCount and 0x2 a full invalidation; the -1 start is replaced by
     * invalidateAll() in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ReactedUserListEmojiLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped; tvCount at index 1 is not in the id map, so mapBindings resolves
        // it by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReactedUserListEmojiLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[4]
            , (Barrier) bindings[5]
            , (View) bindings[7]
            , (View) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (EmojiTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing, so the next pass reapplies both the text and the
                // text appearance.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEmojiCount(String emojiCount) {
        this.mEmojiCount = emojiCount;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to property-change listeners, then schedules the rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String emojiCount = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        emojiCount = mEmojiCount;
        // Mask 0x3 rewrites the text after either a new value or a full invalidation; a null
        // emojiCount is passed to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCount, emojiCount);
        }
        // The text appearance is only set on a full invalidation, not when just the count changes,
        // using a fixed attribute reference.
        if ((dirtyFlags & 0x2L) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(tvCount, 2130969342);
        }
    }
}
