/*
 * Concrete binding for message_interaction_bar_layout. It maps four views, stores the
 * GroupSpaceViewModel passed to setGroupSpaceViewModel and tracks pending work in mDirtyFlags.
 * Setting the model marks bit 0x1, announces BR.groupSpaceViewModel to property observers and
 * requests a rebind. invalidateAll replaces the flags with 0x2. executeBindings writes to no view
 * and only resets the flags to 0, so hasPendingBindings turns false after each pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.BR;

/**
 * Binding of message_interaction_bar_layout (inflated as R.layout.message_interaction_bar): the long-press interaction bar of a space message: the emoji row, the interaction list and
 * the progress bar, with the space view model MessageInteractionBarDialogFragment sets.
 */
public class MessageInteractionBarLayoutBinding extends GroupSpaceBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public MessageInteractionBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0 and three views at 1 to 3. sViewsWithIds is null, so
        // no view is found through an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageInteractionBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the superclass's two RecyclerViews and slot 3 to its ProgressBar. A
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.ProgressBar) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared after mapping, so the lookup tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.emojiList.setTag(null);
        this.messageInteractionList.setTag(null);
        this.progressBar4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGroupSpaceViewModel(@Nullable com.aa.swipe.communities.ui.space.GroupSpaceViewModel value) {
        this.mGroupSpaceViewModel = value;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupSpaceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
