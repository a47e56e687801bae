/*
 * Binds one photo preview view to a group space view model, showing a fade overlay when a
 * different photo is selected and a marker image when this photo is the selected one. Root-layout
 * clicks are turned into a photo-selected action. setPhoto, setGroupSpaceViewModel and emissions
 * of the view model's state flow each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, rereads the state and updates both
 * images. The photo and view model fields are shared with onClick, so a click before a view model
 * is set dispatches nothing.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.communities.ui.space.GroupSpaceState;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

import app.community2.CommunitiesPhotoPreview;

public class GroupSpaceBindingImpl extends CommunitiesSpaceBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps one view ID to slot 3 of the bindings array, so mapBindings can find a view that
        // carries no binding tag.
        sViewsWithIds.put(2131362183, 3);
    }
    /**
     * Pending-change bits: 0x1 state flow emitted, 0x2 photo set, 0x4 view model set, 0x8 full
     * rebind. Bits 0x10 to 0x80 are only set locally inside executeBindings. The constructor's
     * invalidateAll overwrites this initial value with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public GroupSpaceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-slot array, indices 0 to 3, with the
        // tagged views and the ones listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GroupSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; it matches the single
        // local field id 0 handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.communitiesImageFade.setTag(null);
        this.imageView13.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Sets the 0x8 bit so the first executeBindings evaluates the state and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state flow registered in executeBindings, so its emissions
                // arrive here.
                return onChangeGroupSpaceState((StateFlow<GroupSpaceState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGroupSpaceState(StateFlow<GroupSpaceState> groupSpaceState, int fieldId) {
        // Only whole-object changes mark the binding dirty; returning true tells the framework a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPhoto(CommunitiesPhotoPreview photo) {
        this.mPhoto = photo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setGroupSpaceViewModel(GroupSpaceViewModel groupSpaceViewModel) {
        this.mGroupSpaceViewModel = groupSpaceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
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
        CommunitiesPhotoPreview photo = mPhoto;
        MviViewModel groupSpaceViewModel = mGroupSpaceViewModel;
        boolean isThisPhotoSelected = true;
        CommunitiesPhotoPreview stateLiveDataValueSelectedPhoto = null;
        boolean showImageFade = false;
        boolean isPhotoSelected;
        StateFlow viewModelState = null;
        GroupSpaceState stateLiveDataValue = null;

        // Any of the four input bits causes a full reread of the state. For example, setPhoto
        // alone (0x2) still reads the selected photo again.
        if ((dirtyFlags & 0xfL) != 0) {

                if (groupSpaceViewModel != null) {
                    // read groupSpaceViewModel.state
                    viewModelState = groupSpaceViewModel.getState();
                }
                // Points field 0 at the current flow so that a replaced view model's flow is
                // observed and the old one is dropped; a null flow just unregisters.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read groupSpaceViewModel.state.value
                    stateLiveDataValue = (GroupSpaceState) viewModelState.getValue();
                }

                if (stateLiveDataValue != null) {
                    // read groupSpaceViewModel.state.value.getSelectedPhoto()
                    stateLiveDataValueSelectedPhoto = stateLiveDataValue.getSelectedPhoto();
                }

                // A selected photo sets the local bits 0x20 and 0x80 (0xa0); no selection sets
                // 0x10 and 0x40 (0x50). These bits gate the comparisons below.
                isPhotoSelected = stateLiveDataValueSelectedPhoto != null;
                if ((dirtyFlags & 0xfL) != 0) {
                    if (isPhotoSelected) {
                        dirtyFlags |= 0xa0L;
                    } else {
                        dirtyFlags |= 0x50L;
                    }
                }
        } else {
            isPhotoSelected = false;
        }
        boolean otherPhotoSelected;
        if ((dirtyFlags & 0xa0L) != 0) {
            // fade this photo when a different one is selected; mark it when it is the selected one
            otherPhotoSelected = (dirtyFlags & 0x80L) != 0 && stateLiveDataValueSelectedPhoto != photo;
            // Trace: the selected photo is P and this photo is Q, with Q different from P. Then
            // otherPhotoSelected is true and isThisPhotoSelected becomes false, so the fade shows.
            // If P is this photo, the marker shows instead. Both tests compare references, not
            // equals.
            if ((dirtyFlags & 0x20L) == 0 || stateLiveDataValueSelectedPhoto != photo) {
                isThisPhotoSelected = false;
            }
        } else {
            otherPhotoSelected = false;
            isThisPhotoSelected = false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (!isPhotoSelected) {
                isThisPhotoSelected = false;
            }
            if (isPhotoSelected) {
                showImageFade = otherPhotoSelected;
            }
        } else {
            isThisPhotoSelected = false;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // Both images are updated together whenever any input bit changed, so they never
            // reflect different state snapshots.
            ViewExtensionsKt.setVisibleOrGone(this.communitiesImageFade, showImageFade);
            ViewExtensionsKt.setVisibleOrGone(this.imageView13, isThisPhotoSelected);
        }
        // The listener is attached only on a full rebind, which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // groupSpaceViewModel != null
        boolean groupSpaceViewModelJavaLangObjectNull = false;
        // groupSpaceViewModel
        MviViewModel groupSpaceViewModel = mGroupSpaceViewModel;
        // photo
        CommunitiesPhotoPreview photo = mPhoto;

        groupSpaceViewModelJavaLangObjectNull = (groupSpaceViewModel) != (null);
        if (groupSpaceViewModelJavaLangObjectNull) {
            // The bound photo is passed as is, even when null.
            groupSpaceViewModel.dispatch(com.aa.swipe.communities.ui.space.GroupSpaceAction.createPhotoSelected(photo));
        }
    }
}
