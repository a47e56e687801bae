/*
 * Binds a tappable item made of an image view and an emoji text view. A tap dispatches a reaction
 * action, carrying the stored message and emoji key, to the group space view model. The three
 * setters only store their value, flag it dirty and request a rebind. executeBindings acts only on
 * full invalidation, where it attaches the click listener once, and onClick reads all three values
 * at tap time.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.android.message.BaseMessage;

import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;

public class ReactionItemBinding extends ReactionLibraryReactionItemLayoutBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener clickCallback;

    static {
        // Two view ids map to slots 1 and 2, the image view and emoji text view that are handed to
        // the parent constructor.
        sViewsWithIds.put(2131362409, 1);
        sViewsWithIds.put(2131362411, 2);
    }

    public ReactionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.emoji2.widget.EmojiTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings reads, so the bits 0x1, 0x2 and 0x4 set by
                // the setters lead to a pass that changes no view.
                mDirtyFlags = 0x8L;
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
        // No observable fields are registered (the constructor passes a count of 0), so there is
        // never a field change to react to.
        return false;
    }
    @Override
    public void setBaseMessage(@Nullable BaseMessage BaseMessage) {
        this.mBaseMessage = BaseMessage;
        synchronized(this) {
            // Nothing is bound from the message; the value matters only when onClick reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEmojiKey(@Nullable String EmojiKey) {
        this.mEmojiKey = EmojiKey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setGsViewModel(@Nullable GroupSpaceViewModel GsViewModel) {
        this.mGsViewModel = GsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.String emojiKey = mEmojiKey;
        BaseMessage baseMessage = mBaseMessage;
        MviViewModel gsViewModel = mGsViewModel;
        // Only the view model is null-checked; a null message or emoji key is passed to the action
        // factory as it is.
        if (gsViewModel != null) {
            gsViewModel.dispatch(GroupSpaceAction.createReactionLibraryItemTapped(baseMessage, emojiKey));
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to 0x8.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
