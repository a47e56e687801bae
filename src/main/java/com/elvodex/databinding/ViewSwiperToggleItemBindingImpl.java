/*
 * Binds one toggle item: a ConstraintLayout root with a lock icon and a label, driven by two
 * variables, selected and state. Each setter stores its value, sets its own dirty bit (0x1 for
 * selected, 0x2 for state), notifies the property by id and requests a rebind. invalidateAll sets
 * 0x4, which both update masks include, so a full pass refreshes every view. executeBindings
 * snapshots and clears the bits under the lock, then updates only the views whose inputs changed:
 * state drives the lock's visibility and the label text, and selected drives the label's selected
 * flag.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.analytics.util.ViewExtensionsKt;
import search.SearchMode;
import search.ToggleState;

public class ViewSwiperToggleItemBindingImpl extends SwiperToggleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id table, mapBindings locates the three views through their binding tags, and
        // the constructor clears those tags afterwards.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so the binding reports pending work until invalidateAll narrows the
     * flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewSwiperToggleItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSwiperToggleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swiperToggleItemLock.setTag(null);
        this.swiperToggleItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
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
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setState(ToggleState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = mSelected;
        ToggleState state = mState;
        boolean stateLocked = false;
        int stateBLabelRes = 0;
        // 0x6 is state (0x2) or invalidate-all (0x4). For example, after only setSelected the
        // flags are 0x1, so this block is skipped and the lock and text keep their earlier values.
        if ((dirtyFlags & 0x6L) != 0) {
            SearchMode stateB = null;
            // A null state leaves stateLocked false and the label resource 0. The lock is then
            // hidden, and 0 is passed to setTextRes.
            if (state != null) {
                // read state.isLocked()
                stateLocked = state.isLocked();
                // read state.getMode()
                stateB = state.getMode();
            }
            if (stateB != null) {
                // read state.getMode().getLabelRes()
                stateBLabelRes = stateB.getLabelRes();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.swiperToggleItemLock, stateLocked);
            ViewExtensionsKt.setTextRes(this.swiperToggleItemText, stateBLabelRes);
        }
        // 0x5 is selected (0x1) or invalidate-all (0x4). After only setState (0x2) the selected
        // flag is left untouched. A null selected is passed through as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setSelectedFlag(this.swiperToggleItemText, selected);
        }
    }
}
