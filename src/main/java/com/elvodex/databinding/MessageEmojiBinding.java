/*
 * Binds one emoji reaction view. The root ConstraintLayout gets a click listener, and a tap reads
 * the stored message, emoji key, flag and GroupSpaceViewModel, then dispatches either a more-emoji
 * or an emoji-tapped action. The four setters store values and set dirty bits, but executeBindings
 * acts only on the full-invalidation bit 0x10. Those values therefore change no views and matter
 * only at click time. Nothing is observed, so onFieldChange never reports a change.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;

public class MessageEmojiBinding extends EmojiMessageBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots: emojiIconBackground to 1 and emojiKey to 2. Slot 0 is the root,
        // giving the three slots mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emojiIconBackground, 1);
        sViewsWithIds.put(R.id.emojiKey, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback279;

    private long mDirtyFlags = -1L;
    public MessageEmojiBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageEmojiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observables are tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (EmojiTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback279 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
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
                // Overwrites all bits with 0x10, the only bit executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBaseMessage(com.sendbird.android.message.BaseMessage baseMessage) {
        this.mBaseMessage = baseMessage;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setEmojiKey(String emojiKey) {
        this.mEmojiKey = emojiKey;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setGsViewModel(GroupSpaceViewModel gsViewModel) {
        this.mGsViewModel = gsViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setIsMoreEmojiIcon(Boolean isMoreEmojiIcon) {
        this.mIsMoreEmojiIcon = isMoreEmojiIcon;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set once, through the constructor's invalidateAll; later setter calls leave the listener
        // in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback279);
        }
    }

    @Override
    public final void onClick(int sourceId , View view) {
        MviViewModel gsViewModel = mGsViewModel;
        String emojiKey = mEmojiKey;
        com.sendbird.android.message.BaseMessage baseMessage = mBaseMessage;
        // safeUnbox turns a null flag into false, so an unset flag counts as a normal emoji tap.
        boolean isMoreEmojiIcon = androidx.databinding.ViewDataBinding.safeUnbox(mIsMoreEmojiIcon);

        // Both branches need a view model; with none set the tap is dropped. The more-emoji action
        // gets only the message, while the normal one also gets the emoji key, which is null if
        // setEmojiKey was never called.
        if (isMoreEmojiIcon) {
            if (gsViewModel != null) {
                gsViewModel.dispatch(GroupSpaceAction.createMessageInteractionMoreEmojiTapped(baseMessage));
            }
        }
        else {
            if (gsViewModel != null) {
                gsViewModel.dispatch(GroupSpaceAction.createMessageInteractionEmojiTapped(baseMessage, emojiKey));
            }
        }
    }
}
