/*
 * Binds a frame layout to a single status value. An included empty-space layout shows for EMPTY, a
 * separate child view shows for any other status, and the whole frame hides for NONE.
 * setCommunitiesStatusState records the value, sets a dirty bit and requests a rebind.
 * executeBindings then recomputes the three visibilities and always runs the included binding.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public class CommunitiesStatusBinding extends com.elvodex.databinding.EmptyStatesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root frame at 0, otherStates at 1, and the included empty-space
        // layout at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"communities_empty_space_layout"}, new int[] {2}, new int[] {R.layout.communities_empty_space_layout});
        // Null means no view is found by id alone; every bound view comes from a binding tag or
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Bits: 0x1 the included layout reported a change, 0x2 the status was set, 0x4 rebind all.
     * Starts with all bits set until the constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;

    public CommunitiesStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunitiesStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the included empty-space binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (SpaceHeaderBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.setContainedBinding(this.emptySpace);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.otherStates.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptySpace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        emptySpace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySpaceLayout((SpaceHeaderBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setCommunitiesStatusState(@Nullable com.sendbird.uikit.widgets.StatusFrameView.Status CommunitiesStatusState) {
        // The status may be null; executeBindings treats null as neither EMPTY nor NONE, so a null
        // status shows the frame and the other states.
        this.mCommunitiesStatusState = CommunitiesStatusState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public final boolean onChangeEmptySpaceLayout(SpaceHeaderBinding EmptySpaceLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sendbird.uikit.widgets.StatusFrameView.Status communitiesStatusState = mCommunitiesStatusState;
        boolean communitiesStatusStateEmpty = false;
        boolean communitiesStatusStateNotNone = false;
        boolean communitiesStatusStateNotEmpty = false;
        boolean otherStatesVisible = false;

        // Runs for a new status (0x2) or invalidateAll (0x4); a change reported only by the
        // included layout (0x1) skips this and just re-executes that binding at the end.
        if ((dirtyFlags & 0x6L) != 0) {
                // read communitiesStatusState == EMPTY
                communitiesStatusStateEmpty = (communitiesStatusState) == (com.sendbird.uikit.widgets.StatusFrameView.Status.EMPTY);
                // read communitiesStatusState != NONE
                communitiesStatusStateNotNone = (communitiesStatusState) != (com.sendbird.uikit.widgets.StatusFrameView.Status.NONE);
                communitiesStatusStateNotEmpty = !communitiesStatusStateEmpty;
            if((dirtyFlags & 0x6L) != 0) {
                if(communitiesStatusStateNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: EMPTY gives notEmpty false, so otherStates stays false; NONE gives notNone
        // false, so it is false too; any other value, null included, gives true.
        if ((dirtyFlags & 0x6L) != 0 && communitiesStatusStateNotEmpty) {
                // the other states show only when the state is neither EMPTY nor NONE
                otherStatesVisible = communitiesStatusStateNotNone;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.emptySpace.getRoot(), communitiesStatusStateEmpty);
                // Hiding rootFrame for NONE also hides its children, whatever visibility they were
                // given.
                com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.rootFrame, communitiesStatusStateNotNone);
                com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.otherStates, otherStatesVisible);
        }
        // Runs on every pass, so the included layout's own pending changes are applied even when
        // no status bit was set.
        ViewDataBinding.executeBindingsOn(this.emptySpace);
    }
}
