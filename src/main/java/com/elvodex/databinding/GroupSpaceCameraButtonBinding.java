/*
 * Binds a single AppCompatImageView so that tapping it sends CameraPressed to the group space view
 * model. setGroupSpaceViewModel stores the model and marks bit 0x1, while invalidateAll marks bit
 * 0x2. executeBindings attaches the click listener only when 0x2 is set. The listener is a
 * ClickCallback that calls back into onClick, which reads the model field at click time, so a
 * replaced model takes effect without a rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.mvi.vm.MviViewModel;

public class GroupSpaceCameraButtonBinding extends GroupSpaceBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback403;

    public GroupSpaceCameraButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GroupSpaceCameraButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback403 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 makes the next executeBindings attach the listener. Bit 0x1
                // is never tested there.
                this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGroupSpaceViewModel(@Nullable com.aa.swipe.communities.ui.space.GroupSpaceViewModel GroupSpaceViewModel) {
        this.mGroupSpaceViewModel = GroupSpaceViewModel;
        synchronized(this) {
            // This bit triggers no view update in executeBindings, because no view reads the model
            // directly.
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change to property observers before the rebind is scheduled.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after the constructor the dirty value is 0x2, so the listener is set once. A
        // later setGroupSpaceViewModel leaves only 0x1, and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback403);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MviViewModel mGroupSpaceViewModel = this.mGroupSpaceViewModel;
        // groupSpaceViewModel != null
        boolean groupSpaceViewModelJavaLangObjectNull = false;



        // If no model has been set yet, the tap is dropped instead of dispatched.
        groupSpaceViewModelJavaLangObjectNull = (mGroupSpaceViewModel) != (null);
        if (groupSpaceViewModelJavaLangObjectNull) {


            mGroupSpaceViewModel.dispatch(GroupSpaceAction.CameraPressed.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupSpaceViewModel
        flag 1 (0x2L): click listener
    flag mapping end*/
}
