/*
 * Binds one message-interaction row. On a full invalidation it sets the label's text appearance
 * and makes the whole row clickable. A click dispatches a tapped action built from the interaction
 * type, message and view model held in the binding. The three setters only store a value, set a
 * bit and request a rebind: 0x1 for the message, 0x2 for the interaction type, 0x4 for the view
 * model and 0x8 for a full invalidation. executeBindings acts on 0x8 alone, and the click handler
 * reads the stored values when the row is tapped.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.sendbird.android.message.BaseMessage;
import app.messageinteraction.MessageInteractionType;

public class GroupSpaceMessageInteractionBinding extends InteractionBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon lacks a binding expression, so it is found by id and placed at index 2.
        sViewsWithIds.put(R.id.interaction_icon, 2);
    }
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    private final View.OnClickListener mCallback83;

    public GroupSpaceMessageInteractionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, the name label at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private GroupSpaceMessageInteractionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.interactionName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this single callback, and onClick does not look at it.
        this.mCallback83 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x8 triggers work, so setting the message, type or view model later does not
        // rerun these view updates.
        if ((dirtyFlags & 0x8L) != 0) {
            {
                ViewExtensionsKt.setTextAppearanceIfValid(this.interactionName, 2130969304);
            }
            // The listener goes on the row's root view, so a tap anywhere in the row fires it.
            this.mboundView0.setOnClickListener(this.mCallback83);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x8 alone is what executeBindings checks for, so assigning rather than
            // OR-ing loses nothing.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setGroupSpaceViewModel(GroupSpaceViewModel gsViewModel) {
        this.mGsViewModel = gsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setBaseMessage(BaseMessage baseMessage) {
        this.mBaseMessage = baseMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setInteractionType(MessageInteractionType interactionType) {
        this.mInteractionType = interactionType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The values are read when the tap happens, so a setter called after binding still changes
        // the dispatched action. A null type or message is passed along unchanged.
        final MessageInteractionType interactionType = this.mInteractionType;
        final BaseMessage baseMessage = this.mBaseMessage;
        final MviViewModel gsViewModel = this.mGsViewModel;

        // If no view model is set, the tap is ignored.
        if (gsViewModel != null) {
            gsViewModel.dispatch(GroupSpaceAction.createMessageInteractionItemTapped(interactionType, baseMessage));
        }
    }
}
