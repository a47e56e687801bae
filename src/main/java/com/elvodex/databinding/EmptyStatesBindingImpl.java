/*
 * Shows one of two children of the root frame based on the status passed to
 * setCommunitiesStatusState: the included empty-space layout or the otherStates frame. The setter
 * sets dirty bit 0x1, and invalidateAll sets 0x2 and also invalidates the included binding.
 * executeBindings clears the flags under the lock and, if either bit was set, swaps the two
 * visibilities. It then runs the included binding's own pass.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.sendbird.uikit.widgets.StatusFrameView;

/**
 * The space's status layer (empty_states): the empty space's card (the included communities_empty_space_layout) shows
 * while the space has no messages (status EMPTY); every other status shows the frame holding the status view.
 */
public class EmptyStatesBindingImpl extends EmptyStatesBinding {

    private static final IncludedLayouts sIncludes;
    static {
        // Three slots: 0 is the root frame, 1 is the included layout and 2 is otherStates. The
        // include is declared on slot 0 and its binding fills slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"communities_empty_space_layout"}, new int[]{1}, new int[]{R.layout.communities_empty_space_layout});
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public EmptyStatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private EmptyStatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SpaceHeaderBinding) bindings[1], (FrameLayout) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherStates.setTag(null);
        setContainedBinding(this.emptySpace);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, so a pending status bit is
            // folded into the full rebind. Bit 0x2 on its own still makes executeBindings
            // recompute both visibilities.
            mDirtyFlags = 2L;
        }
        emptySpace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return emptySpace.hasPendingBindings();
    }

    @Override
    public void setCommunitiesStatusState(@Nullable StatusFrameView.Status communitiesStatusState) {
        this.mCommunitiesStatusState = communitiesStatusState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            // A null status does not count as EMPTY, so before any status is set the otherStates
            // frame shows and the empty card is gone.
            boolean empty = mCommunitiesStatusState == StatusFrameView.Status.EMPTY;
            emptySpace.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            otherStates.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        // This runs on every pass, even one with no dirty bits here, so the included layout's own
        // pending work is still carried out.
        executeBindingsOn(emptySpace);
    }
}
