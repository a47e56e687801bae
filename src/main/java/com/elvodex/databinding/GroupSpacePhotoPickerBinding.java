/*
 * Binds a photo picker panel to a group-space view model. Whether the paged photo list, the
 * progress bar and the proceed button show depends on whether the current state holds a photo
 * stream and a selected photo. The view model's StateFlow is observed in local field slot 0: a new
 * value sets bit 0x1 through onFieldChange, setGroupSpaceViewModel sets 0x2 and invalidateAll sets
 * 0x4. executeBindings re-reads the state on any of these bits and applies listeners and styling
 * only on 0x4. Taps on the two buttons come back through onClick and are dispatched to the view
 * model as actions.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.communities.ui.space.GroupSpaceState;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.ui.DynamicColumnRecyclerView;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;

import app.community2.CommunitiesPhotoPreview;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public class GroupSpacePhotoPickerBinding extends PhotoPickerBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is listed by id; the seven slots are filled without this
     * table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ShapeableImageView imageView;
    /**
     * Both listeners are built once in the constructor and reused across rebinds; the ids given to
     * ClickCallback, 2 for proceed and 1 for cancel, are what onClick switches on.
     */
    private final View.OnClickListener mProceedCallback;
    private final View.OnClickListener mCancelCallback;
    /**
     * Dirty bits: 0x1 means the state stream changed, 0x2 means the view model was replaced, and
     * 0x4 means a full rebind from invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public GroupSpacePhotoPickerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GroupSpacePhotoPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the observed state flow.
        super(bindingComponent, root, 1, (DynamicColumnRecyclerView) bindings[5], (AppCompatButton) bindings[2], (AppCompatButton) bindings[4], (ProgressBar) bindings[6], (AppCompatTextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ShapeableImageView) bindings[1];
        imageView.setTag(null);
        photoPicker.setTag(null);
        photoPickerCancelCta.setTag(null);
        photoPickerProceedCta.setTag(null);
        progressBar4.setTag(null);
        textView20.setTag(null);
        setRootTag(root);
        mProceedCallback = new ClickCallback(this, 2);
        mCancelCallback = new ClickCallback(this, 1);
        // Runs after both callbacks exist, because the first pass attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x4 and drops pending state bits. 0x4 still passes the 0x7 checks in
            // executeBindings(), so the state is re-read.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, and the cast matches what executeBindings
                // registers there.
                return onStateChanged((StateFlow<GroupSpaceState>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(StateFlow<GroupSpaceState> mState, int fieldId) {
        // Field id 0 marks a change to the whole observed value, which is what a new emission
        // reports; a true return lets the base class schedule the rebind, and any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGroupSpaceViewModel(GroupSpaceViewModel GroupSpaceViewModel) {
        this.mGroupSpaceViewModel = GroupSpaceViewModel;
        synchronized (this) {
            // ORed so that a pending full rebind or state change is not lost when the view model
            // is swapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Each button dispatches one fixed action; with no view model set, the tap does
            // nothing.
            case 1: {
                MviViewModel GroupSpaceViewModel = this.mGroupSpaceViewModel;
                if (GroupSpaceViewModel != null) {
                    GroupSpaceViewModel.dispatch(GroupSpaceAction.CancelPhotoPickerSelected.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel GroupSpaceViewModel = this.mGroupSpaceViewModel;
                if (GroupSpaceViewModel != null) {
                    GroupSpaceViewModel.dispatch(GroupSpaceAction.ProceedPhotoPickerSelected.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int photoPickerProceedVisibility = 0;
        boolean photoPickerVisible = false;
        MviViewModel GroupSpaceViewModel = this.mGroupSpaceViewModel;
        CommunitiesPhotoPreview mStateGetSelectedPhoto = null;
        Flow<PagingData<CommunitiesPhotoPreview>> mStateGetPhotos = null;
        boolean mStateGetSelectedPhotoJavaLangObjectNull = false;
        boolean mStateGetPhotosNull = false;
        StateFlow mState = null;
        GroupSpaceState mState1 = null;

        // Any of the three bits re-reads the whole chain from view model to state value, because a
        // new view model, a new emission and a full rebind can each change the result.
        if ((dirtyFlags & 0x7L) != 0) {


            if (GroupSpaceViewModel != null) {
                // read GroupSpaceViewModel.state
                mState = GroupSpaceViewModel.getState();
            }
            // Runs even when mState is null, so slot 0 follows the current view model's flow and a
            // replaced view model's stream stops marking this binding dirty.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mState);


            if (mState != null) {
                // read GroupSpaceViewModel.state.getValue()
                mState1 = (GroupSpaceState) mState.getValue();
            }
            if (mState1 != null) {
                // read GroupSpaceViewModel.state.getValue().getSelectedPhoto()
                mStateGetSelectedPhoto = mState1.getSelectedPhoto();
                // read GroupSpaceViewModel.state.getValue().getPhotos()
                mStateGetPhotos = mState1.getPhotos();
            }

            // Example: a state with photos set and no selected photo gives photoPickerVisible
            // true, mStateGetPhotosNull false and proceed INVISIBLE; with no view model at all
            // every read stays null, giving photoPickerVisible false, mStateGetPhotosNull true and
            // proceed INVISIBLE.
            mStateGetSelectedPhotoJavaLangObjectNull = (mStateGetSelectedPhoto) != (null);
            mStateGetPhotosNull = (mStateGetPhotos) == (null);
            photoPickerVisible = (mStateGetPhotos) != (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (mStateGetSelectedPhotoJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the proceed button keeps its place in the layout while no photo is selected
            photoPickerProceedVisibility = (mStateGetSelectedPhotoJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Corner radii come from two dimension resources, the first used for the first two
            // arguments and the second for the last two; like the listeners and text appearances,
            // they do not depend on state and so are set once per full rebind.
            ViewExtensionsKt.setCornerRadii(this.imageView, this.imageView.getResources().getDimension(2131166369), this.imageView.getResources().getDimension(2131166369), this.imageView.getResources().getDimension(2131166346), this.imageView.getResources().getDimension(2131166346));
            this.photoPickerCancelCta.setOnClickListener(this.mCancelCallback);
            ViewExtensionsKt.setTextAppearanceIfValid(this.photoPickerCancelCta, 2130969336);
            this.photoPickerProceedCta.setOnClickListener(this.mProceedCallback);
            ViewExtensionsKt.setTextAppearanceIfValid(this.photoPickerProceedCta, 2130969338);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView20, 2130969339);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The picker and the progress bar take opposite results of the same null test on the
            // photo stream, so one always gets true and the other false.
            ViewExtensionsKt.setVisibleOrGone(this.photoPicker, photoPickerVisible);

            this.photoPickerProceedCta.setVisibility(photoPickerProceedVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.progressBar4, mStateGetPhotosNull);
        }
    }

}
