/*
 * Binds a sticker bottom sheet to a StickerSearchViewModel. It observes the view model's state
 * flow, copies the state's visibilities, text and sticker URL onto the sheet's views, and turns
 * clicks on four buttons into dispatched actions. Dirty flag 1 means the observed state emitted, 2
 * means a new view model was set, and 4 means a full invalidation. Setters and change callbacks
 * only set flags and request a rebind. executeBindings then reads and clears the flags under the
 * lock, applies the changes, and re-registers the state flow whenever state or view model is
 * dirty.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetState;
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState;
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StickerBottomSheetBinding extends StickerSearchPreviewBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Outside the constructor, every read and write of this field happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Each listener is a ClickCallback holding its id 1 to 4. All four are created in the
     * constructor and attached in executeBindings only when flag 4 is set.
     */
    private final View.OnClickListener mCallback221;
    private final View.OnClickListener mCallback222;
    private final View.OnClickListener mCallback223;
    private final View.OnClickListener mCallback224;
    /**
     * These views have no public superclass fields and are taken from slots 0 to 5 of the bindings
     * array.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final TextView mboundView5;

    static {
        // Puts peekProfileImage in slot 10 so mapBindings finds it by id, and the constructor
        // passes bindings[10] to the superclass.
        sViewsWithIds.put(R.id.peekProfileImage, 10);
    }

    public StickerBottomSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Runs for local field 0, the state flow registered in executeBindings. Only field id 0 sets
     * flag 1 and reports a change; any other id is ignored.
     */
    private boolean onSearchStateChanged(StateFlow<StickerSearchState> stateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending flags are dropped. The state mask of 7
            // still includes 4, so both the state views and the click listeners get rebound.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onSearchStateChanged((StateFlow) object, fieldId);
    }

    @Override
    public void setViewModel(StickerSearchViewModel stickerSearchViewModel) {
        this.mViewModel = stickerSearchViewModel;
        // Flag 2 makes the next executeBindings call getState() on the new view model and
        // re-register its flow, and requestRebind schedules that pass.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // Callback ids 1..4 belong to the confirm, cancel, start swiping and preview profile buttons.
    @Override
    public final void onClick(int callbackId, View view) {
        MviViewModel density;
        // A click that arrives while mViewModel is null is dropped, since each branch checks for
        // null. An id outside 1 to 4 does nothing.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId != 3) {
                    if (callbackId == 4 && (density = this.mViewModel) != null) {
                        density.dispatch(StickerBottomSheetAction.PreviewProfileAction.INSTANCE);
                        return;
                    }
                    return;
                }
                MviViewModel density2 = this.mViewModel;
                if (density2 != null) {
                    density2.dispatch(StickerBottomSheetAction.StartSwipingAction.INSTANCE);
                    return;
                }
                return;
            }
            MviViewModel density3 = this.mViewModel;
            if (density3 != null) {
                density3.dispatch(StickerBottomSheetAction.CancelStickerConfirmationAction.INSTANCE);
                return;
            }
            return;
        }
        MviViewModel density4 = this.mViewModel;
        if (density4 != null) {
            density4.dispatch(StickerBottomSheetAction.ConfirmStickerSelectionAction.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int dialogCancelVisibility;
        int dialogStickerImageVisibility;
        int dialogPreviewProfileVisibility;
        int dialogConfirmVisibility;
        int dialogCheckVisibility;
        String dialogText;
        int dialogStartSwipingVisibility;
        String dialogStickerUrl;
        int dialogLoadingVisibility;
        synchronized (this) {
            // Flags are copied and cleared under the lock before any work. A change that arrives
            // while views are being updated therefore sets new flags and triggers another pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MviViewModel density = this.mViewModel;
        // Bits 0 (state) and 1 (view model) require the state-driven views to be rebound.
        long stateDirtyFlags = dirtyFlags & 7;
        StickerBottomSheetState value = null;
        // The mask of 7 also includes flag 4, so the first pass after invalidateAll binds these
        // views too.
        if (stateDirtyFlags != 0) {
            StateFlow state = density != null ? density.getState() : null;
            // Moves the observer on local field 0 to the current flow, or drops it when state is
            // null, so that later emissions reach onFieldChange and set flag 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            value = state != null ? (StickerSearchState) state.getValue() : null;
        }
        if (value != null) {
            dialogCancelVisibility = value.getDialogCancelVisibility();
            dialogStickerImageVisibility = value.getDialogStickerImageVisibility();
            dialogPreviewProfileVisibility = value.getDialogPreviewProfileVisibility();
            dialogConfirmVisibility = value.getDialogConfirmVisibility();
            dialogCheckVisibility = value.getDialogCheckVisibility();
            dialogText = value.getDialogText();
            dialogStartSwipingVisibility = value.getDialogStartSwipingVisibility();
            dialogStickerUrl = value.getDialogStickerUrl();
            dialogLoadingVisibility = value.getDialogLoadingVisibility();
        } else {
            // With no view model or no state value, each visibility is 0, which is View.VISIBLE.
            // Every state-driven view is then shown, with null text and a null image URL.
            dialogCancelVisibility = 0;
            dialogStickerImageVisibility = 0;
            dialogPreviewProfileVisibility = 0;
            dialogConfirmVisibility = 0;
            dialogCheckVisibility = 0;
            dialogText = null;
            dialogStartSwipingVisibility = 0;
            dialogStickerUrl = null;
            dialogLoadingVisibility = 0;
        }
        if (stateDirtyFlags != 0) {
            this.cancelButton.setVisibility(dialogCancelVisibility);
            this.confirmButton.setVisibility(dialogConfirmVisibility);
            // Slots 1 and 4 take the same loading visibility, so the loading view and the progress
            // bar always show or hide together.
            this.mboundView1.setVisibility(dialogLoadingVisibility);
            this.mboundView2.setVisibility(dialogStickerImageVisibility);
            // The image adapter comes from the binding component checked for in the constructor,
            // and only the URL argument is supplied here.
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.mboundView2, null, dialogStickerUrl, null, null);
            this.mboundView3.setVisibility(dialogCheckVisibility);
            this.mboundView4.setVisibility(dialogLoadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, dialogText);
            this.previewProfileButton.setVisibility(dialogPreviewProfileVisibility);
            this.startSwipingButton.setVisibility(dialogStartSwipingVisibility);
        }
        // Listeners are attached only on a full invalidation because they don't depend on state.
        // Each callback reads mViewModel at click time.
        if ((dirtyFlags & 4) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback222);
            this.confirmButton.setOnClickListener(this.mCallback221);
            this.previewProfileButton.setOnClickListener(this.mCallback224);
            this.startSwipingButton.setOnClickListener(this.mCallback223);
        }
    }

    private StickerBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 to 10 go to the superclass as its buttons and the peek profile view. The count
        // of 1 local field covers the state flow.
        super(bindingComponent, root, 1, (Button) bindings[7], (Button) bindings[6], (View) bindings[10], (Button) bindings[9], (Button) bindings[8]);
        this.mDirtyFlags = -1L;
        // Checks up front that the binding component can supply a GenericImageBindingAdapter,
        // which executeBindings needs to load the sticker image.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag(null);
        View loadingView = (View) bindings[1];
        this.mboundView1 = loadingView;
        loadingView.setTag(null);
        ImageView stickerImageView = (ImageView) bindings[2];
        this.mboundView2 = stickerImageView;
        stickerImageView.setTag(null);
        ImageView checkImageView = (ImageView) bindings[3];
        this.mboundView3 = checkImageView;
        checkImageView.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[4];
        this.mboundView4 = progressBar;
        progressBar.setTag(null);
        TextView textView = (TextView) bindings[5];
        this.mboundView5 = textView;
        textView.setTag(null);
        this.previewProfileButton.setTag(null);
        this.startSwipingButton.setTag(null);
        setRootTag(root);
        // Each id routes back to onClick. All four callbacks exist before invalidateAll, whose
        // scheduled pass attaches them.
        this.mCallback223 = new ClickCallback(this, 3);
        this.mCallback221 = new ClickCallback(this, 1);
        this.mCallback224 = new ClickCallback(this, 4);
        this.mCallback222 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
