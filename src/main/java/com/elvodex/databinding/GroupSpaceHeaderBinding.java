/*
 * Binds a group space header to a GroupSpaceViewModel's state flow. The progress bar is shown or
 * hidden according to whether the state's reacted user list is null, and the header image gets its
 * corner radii on a full invalidation. Setting the view model, or an emission from its flow, sets
 * dirty bits and requests a rebind. executeBindings then reads the flow's current value and
 * applies it. The bits in mDirtyFlags are shared by all methods: 0x1 means the state emitted, 0x2
 * means the view model was set, and 0x4 means a full invalidation.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.communities.ui.space.GroupSpaceState;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public class GroupSpaceHeaderBinding extends ReactionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363241, 3);
        sViewsWithIds.put(2131362340, 4);
        sViewsWithIds.put(2131363242, 5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public GroupSpaceHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views: indices 3 to 5 come from the id table above, and the
        // tagged views fill 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    private GroupSpaceHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (ProgressBar) bindings[2]
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[5]
            , (ShapeableImageView) bindings[1]
            );
        // Index 0 is the root ConstraintLayout, which this class holds itself as mboundView0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar4.setTag(null);
        this.shapeableImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the bits under the lock, so updates that arrive mid-pass schedule a
            // new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MviViewModel groupSpaceViewModel = this.mGroupSpaceViewModel;
        boolean globalStateReactedUserListIsNull = false;

        if ((dirtyFlags & 0x7L) != 0) {
            final StateFlow<GroupSpaceState> globalState = (groupSpaceViewModel != null) ? groupSpaceViewModel.getState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, globalState);
            final GroupSpaceState globalStateValue = (globalState != null) ? globalState.getValue() : null;
            final Map<?, ?> globalStateReactedUserList = (globalStateValue != null) ? globalStateValue.getReactedUserList() : null;
            // A missing view model, state or map all count as null here, while an empty map counts
            // as present.
            globalStateReactedUserListIsNull = globalStateReactedUserList == null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar4, globalStateReactedUserListIsNull);
        }
        // The radii depend only on resources, so they are set on a full invalidation and not on
        // state emissions. The first two arguments share one dimension and the last two share
        // another.
        if ((dirtyFlags & 0x4L) != 0) {
            {
                ViewExtensionsKt.setCornerRadii(this.shapeableImageView, this.shapeableImageView.getResources().getDimension(2131166369), this.shapeableImageView.getResources().getDimension(2131166369), this.shapeableImageView.getResources().getDimension(2131166346), this.shapeableImageView.getResources().getDimension(2131166346));
            }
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
            // 0x4 alone is enough, because it satisfies both the 0x7 and the 0x4 checks in
            // executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<GroupSpaceState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<GroupSpaceState> object, int fieldId) {
        // Only BR._all notifications set bit 0x1. Any other field id is left unmarked and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGroupSpaceViewModel(GroupSpaceViewModel groupSpaceViewModel) {
        // Bit 0x2 makes the next pass call getState() on the new model and move the slot-0
        // registration to its flow.
        this.mGroupSpaceViewModel = groupSpaceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
}
