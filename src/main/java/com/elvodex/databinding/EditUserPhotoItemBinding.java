/*
 * Binds one tile of an editable photo grid: it shows the tile's display order, sends tile tap,
 * long-press and delete taps to a photo-editing view model, and enables the close and tile clicks
 * from view-model state. Setters and observed-value callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates just the views
 * whose inputs changed. Click callbacks read mDisplayOrder and the view model at click time and
 * turn the 1-based order into a 0-based index. The progress LiveData and the state StateFlow are
 * observed as local fields 0 and 1, and their changes come back through onFieldChange.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aa.swipe.R;
import com.aa.swipe.editprofile.photos.model.EditUserPhotosAction;
import com.aa.swipe.editprofile.photos.model.EditUserPhotosState;
import com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.generated.callback.LongClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class EditUserPhotoItemBinding extends EditPhotoItemBinding implements LongClickCallback.Listener, ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag, mapped to their slots 3 to 6 in the
        // bindings array, which the private constructor casts and passes to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.editableIcon, 4);
        sViewsWithIds.put(R.id.dim, 5);
        sViewsWithIds.put(R.id.tvDisplayOrder, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll narrows
     * it to the full-invalidation bit; the bit meanings are in the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    public EditUserPhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 2 for tagged views and 3 to 6 for the id
        // lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditUserPhotoItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 2 is the number of observed local fields, the progress LiveData (0) and the state
        // StateFlow (1); slot 1 becomes close, which later receives the delete callback.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (android.view.View) bindings[5]
            , (RoundedImageView) bindings[4], (ImageView) bindings[3]
            , (ProgressBar) bindings[6]);
        this.close.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new LongClickCallback(this, 2);
        mCallback133 = new ClickCallback(this, 3);
        mCallback131 = new ClickCallback(this, 1);
        // Sets only the full-invalidation bit and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the all-bindings bit; every mask in executeBindings includes it, so the
            // next pass refreshes every view and re-registers both observers.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings and 1 is the
                // StateFlow, so the casts match those registrations.
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onEditStateChanged((StateFlow<EditUserPhotosState>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(MutableLiveData<Boolean> LoadingChanged, int fieldId) {
        // fieldId 0 stands for a change of the whole observed value; any other id returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind, which reruns executeBindings
            // with bit 0x1 set.
            return true;
        }
        return false;
    }
    public final boolean onEditStateChanged(StateFlow<EditUserPhotosState> EditStateChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 selects the close-click branch (mask 0x1a) on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDisplayOrder(int DisplayOrder) {
        this.mDisplayOrder = DisplayOrder;
        synchronized (this) {
            // Bit 0x4 lies in masks 0x14 and 0x1d, so the order text and the tile click state are
            // recomputed, but not the close click.
            mDirtyFlags |= 0x4L;
        }
        // 28 is the binding-property id for displayOrder, so property observers of this binding
        // are told about the change.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setEditUserPhotoViewModel(@Nullable EditUserPhotosViewModel EditUserPhotoViewModel) {
        this.mEditUserPhotoViewModel = EditUserPhotoViewModel;
        synchronized (this) {
            // Bit 0x8 lies in masks 0x1a and 0x1d, so a new view model re-registers the state and
            // progress observers and recomputes both click states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final boolean onLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // displayOrder
        int displayOrder = mDisplayOrder;
        // viewModel
        EditUserPhotosViewModel viewModel = mEditUserPhotoViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onPhotoLongClick(displayOrder - 1, view)
        boolean viewModelOnPhotoLongClickDisplayOrderView = false;

        // With no view model the long press is not consumed and the method returns false.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // displayOrder is 1-based, so order 1 addresses list index 0.
            viewModelOnPhotoLongClickDisplayOrderView = viewModel.onPhotoLongClick((displayOrder) - (1), callbackArg_0);
        }
        return viewModelOnPhotoLongClickDisplayOrderView;
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MviViewModel viewModel = null;
        // displayOrder
        int displayOrder = 0;

        // Only ids 1 and 3 arrive here; the long-press id 2 goes to onLongClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // displayOrder
                displayOrder = mDisplayOrder;
                // viewModel
                viewModel = mEditUserPhotoViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Tile tap sends the 0-based index with the clicked view; for example the
                    // third tile (displayOrder 3) sends index 2.
                    viewModel.dispatch(EditUserPhotosAction.PhotoClicked.build((displayOrder) - (1), callbackArg_0));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // displayOrder
                displayOrder = mDisplayOrder;
                // viewModel
                viewModel = mEditUserPhotoViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Delete tap from close sends only the 0-based index, with no view.
                    viewModel.dispatch(EditUserPhotosAction.DeletePhotoClicked.build((displayOrder) - (1)));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so every step of this pass uses the same order and view
        // model; the order text is built only when bit 0x4 or 0x10 is set, for example order 3
        // gives "3".
        int displayOrder = mDisplayOrder;
        EditUserPhotosViewModel editUserPhotoViewModel = mEditUserPhotoViewModel;
        // Integer.toString(displayOrder)
        java.lang.String StringValueOfDisplayOrder = ((dirtyFlags & 0x1dL) != 0 && (dirtyFlags & 0x14L) != 0) ? Integer.toString(displayOrder) : null;
        // clickable state of the whole tile
        boolean mboundView0Clickable = false;
        // !editUserPhotoViewModel.getState().getValue().getCloseDisabled()
        boolean CloseHide;
        // editUserPhotoViewModel.getPhotoList().size() >= displayOrder
        boolean editUserPhotoViewModelPhotoListSizeIsMDisplayOrder;

        // 0x1f covers every input bit; with none set, both flags stay false and no view-model
        // reads happen.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Mask 0x1a: state change, new view model or full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                        // read editUserPhotoViewModel.getState()
                        StateFlow<EditUserPhotosState> editUserPhotoViewModelEditState = null;
                        if (editUserPhotoViewModel != null) {
                            editUserPhotoViewModelEditState = editUserPhotoViewModel.getState();
                        }
                        // Moves the StateFlow observer to the current view model's state, or drops
                        // it when there is none, so later emissions arrive through onFieldChange
                        // as local field 1.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, editUserPhotoViewModelEditState);

                        // read editUserPhotoViewModel.getState().getValue()
                        EditUserPhotosState editStateValue = null;
                        if (editUserPhotoViewModelEditState != null) {
                            editStateValue = editUserPhotoViewModelEditState.getValue();
                        }

                        // Close is clickable unless the state says close is disabled; with no view
                        // model or no state value it stays clickable, since the fallback false is
                        // negated.
                        CloseHide = !(editStateValue != null ? editStateValue.getCloseDisabled() : false);
                } else {
                        CloseHide = false;
                }
                // Mask 0x1d: progress change, new order, new view model or full invalidation.
                if ((dirtyFlags & 0x1dL) != 0) {
                        // read editUserPhotoViewModel.getPhotoList()
                        List<UserPhotosV2GetResponse> editUserPhotoViewModelPhotoList = null;
                        if (editUserPhotoViewModel != null) {
                            editUserPhotoViewModelPhotoList = editUserPhotoViewModel.getPhotoList();
                        }
                        // read editUserPhotoViewModel.getPhotoList().size() >= displayOrder
                        editUserPhotoViewModelPhotoListSizeIsMDisplayOrder = (editUserPhotoViewModelPhotoList != null ? editUserPhotoViewModelPhotoList.size() : 0) >= displayOrder;
                        // A missing list counts as size 0, so with no view model every order of 1
                        // or more takes the empty-slot branch; for example 2 photos with order 3
                        // give 2 >= 3 false and set 0x20, while order 2 sets 0x40.
                        if ((dirtyFlags & 0x1dL) != 0) {
                            if (editUserPhotoViewModelPhotoListSizeIsMDisplayOrder) {
                                dirtyFlags |= 0x40L;
                            }
                            else {
                                dirtyFlags |= 0x20L;
                            }
                        }
                } else {
                        editUserPhotoViewModelPhotoListSizeIsMDisplayOrder = false;
                }
        } else {
                editUserPhotoViewModelPhotoListSizeIsMDisplayOrder = false;
                CloseHide = false;
        }
        // !editUserPhotoViewModel.getProgressIndicatorVisibility()
        boolean editUserPhotoViewModelPhotosPullingBooleanValueOfEditUserPhotoViewModelPhotosPulling;
        // Progress is read, and its LiveData registered, only for an empty slot (bit 0x20); a
        // filled slot stays unclickable whatever the progress.
        if ((dirtyFlags & 0x20L) != 0) {
                // read editUserPhotoViewModel.getProgressIndicatorVisibility()
                LiveData<Boolean> editUserPhotoViewModelPhotosPulling = null;
                if (editUserPhotoViewModel != null) {
                    editUserPhotoViewModelPhotosPulling = editUserPhotoViewModel.getProgressIndicatorVisibility();
                }
                // Registers the LiveData as local field 0 so its updates reach onLoadingChanged.
                updateLiveDataRegistration(0, editUserPhotoViewModelPhotosPulling);

                // safeUnbox turns a null value into false, so an unset progress value counts as
                // not loading.
                boolean editUserPhotoViewModelPhotosPullingBoolean = safeUnbox(editUserPhotoViewModelPhotosPulling != null ? editUserPhotoViewModelPhotosPulling.getValue() : null);
                if ((dirtyFlags & 0x20L) != 0) {
                    if (editUserPhotoViewModelPhotosPullingBoolean) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The empty tile is clickable only while progress is false.
                editUserPhotoViewModelPhotosPullingBooleanValueOfEditUserPhotoViewModelPhotosPulling = !editUserPhotoViewModelPhotosPullingBoolean;
        } else {
                editUserPhotoViewModelPhotosPullingBooleanValueOfEditUserPhotoViewModelPhotosPulling = false;
        }
        // only a slot without a photo is clickable, and only while photos are not being pulled
        if ((dirtyFlags & 0x1dL) != 0 && !editUserPhotoViewModelPhotoListSizeIsMDisplayOrder) {
                // For example an empty slot with progress false becomes clickable; with progress
                // true, or for a filled slot, it stays false.
                mboundView0Clickable = editUserPhotoViewModelPhotosPullingBooleanValueOfEditUserPhotoViewModelPhotosPulling;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // setOnClick attaches the delete callback and sets the close view's clickable
                // state to CloseHide.
                ViewBindingAdapter.setOnClick(this.close, this.mCallback133, CloseHide);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The long-press listener is a final field, so it is attached only on full
                // invalidation.
                this.mboundView0.setOnLongClickListener(this.mCallback132);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // The tap listener is attached on every matching pass; only the clickable state
                // varies.
                ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback131, mboundView0Clickable);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Mask 0x14: new order or full invalidation.
                TextViewBindingAdapter.setText(this.mboundView2, StringValueOfDisplayOrder);
        }
    }
    // Listeners
    // callbacks
    private final View.OnLongClickListener mCallback132;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback131;
    /* flag mapping
        flag 0 (0x1L): editUserPhotoViewModel.getProgressIndicatorVisibility()
        flag 1 (0x2L): editUserPhotoViewModel.getState()
        flag 2 (0x4L): displayOrder
        flag 3 (0x8L): editUserPhotoViewModel
        flag 4 (0x10L): all bindings invalidated
        flag 5 (0x20L): editUserPhotoViewModel.getPhotoList().size() < displayOrder
        flag 6 (0x40L): editUserPhotoViewModel.getPhotoList().size() >= displayOrder
        flag 7 (0x80L): editUserPhotoViewModel.getProgressIndicatorVisibility() is false
        flag 8 (0x100L): editUserPhotoViewModel.getProgressIndicatorVisibility() is true
    flag mapping end*/
}
