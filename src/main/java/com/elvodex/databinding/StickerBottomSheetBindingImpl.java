/*
 * Concrete data binding for the sticker bottom sheet. It renders the view model's StateFlow state
 * into view visibilities, a dialog text and a sticker image, and turns four button taps into
 * view-model actions. One dirty bitmask tracks three causes: bit 1 is a state emission, bit 2 a
 * new view model and bit 4 a full invalidation. executeBindings redraws the views whenever any of
 * those bits is set. During that redraw it re-registers local field 0 on the current view model's
 * flow, so later emissions reach onFieldChange and set bit 1 again. Click listeners are attached
 * only on bit 4.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetState;
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsState;
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

public class StickerBottomSheetBindingImpl extends StickerDetailsBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * A single ID is mapped, to slot 10, the plain View passed to the superclass; slots 0 to 9 are
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback53;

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

    @NonNull
    private final CoordinatorLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362367, 10);
    }

    public StickerBottomSheetBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 slots, indexes 0 to 10, as used by the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings, and it is the only field
        // this binding observes.
        if (localFieldId != 0) {
            return false;
        }
        return onDetailsStateChanged((StateFlow) object, fieldId);
    }

    private boolean onDetailsStateChanged(StateFlow<StickerDetailsState> stateFlow, int fieldId) {
        // Returning true makes the framework schedule a rebind; bit 1 tells executeBindings to
        // redraw from the new state value.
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both the state mask 7 and the listener mask 4, so a full
            // invalidation redraws every view and reattaches all four listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(StickerDetailsViewModel stickerDetailsViewModel) {
        this.mViewModel = stickerDetailsViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings move the StateFlow registration to the new view
            // model's flow and redraw from its current value.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The ids come from the constructor and executeBindings: 1 is the confirm button, 2
        // cancel, 3 start swiping and 4 preview profile.
        if (sourceId == 1) {
            // The view model is read at tap time, and a tap while it is null is ignored.
            MviViewModel mviViewModel = this.mViewModel;
            if (mviViewModel != null) {
                mviViewModel.dispatch(StickerBottomSheetAction.ConfirmStickerSelectionAction.INSTANCE);
                return;
            }
            return;
        }
        if (sourceId == 2) {
            MviViewModel mviViewModel2 = this.mViewModel;
            if (mviViewModel2 != null) {
                mviViewModel2.dispatch(StickerBottomSheetAction.CancelStickerConfirmationAction.INSTANCE);
                return;
            }
            return;
        }
        if (sourceId == 3) {
            MviViewModel mviViewModel3 = this.mViewModel;
            if (mviViewModel3 != null) {
                mviViewModel3.dispatch(StickerBottomSheetAction.StartSwipingAction.INSTANCE);
                return;
            }
            return;
        }
        if (sourceId == 4) {
            MviViewModel mviViewModel4 = this.mViewModel;
            if (mviViewModel4 != null) {
                mviViewModel4.dispatch(StickerBottomSheetAction.PreviewProfileAction.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        StickerBottomSheetState value;
        StateFlow stateFlow;
        long dirtyFlags;
        String dialogText;
        int loadingVisibility;
        int objectCheckVisibility;
        int objectStickerImageVisibility;
        int objectPreviewProfileVisibility;
        int confirmVisibility;
        int objectStartSwipingVisibility;
        String objectStickerUrl;
        int objectCancelVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MviViewModel mviViewModel = this.mViewModel;
        // 7 combines bits 1, 2 and 4. For example, a bare emission gives 1 & 7 = 1, and
        // invalidateAll gives 4 & 7 = 4; either one triggers a redraw.
        long stateDirty = 7 & dirtyFlags;
        int cancelVisibility = 0;
        if (stateDirty != 0) {
            if (mviViewModel != null) {
                stateFlow = mviViewModel.getState();
            } else {
                stateFlow = null;
            }
            // Keeps local field 0 pointed at the current view model's flow, so replacing the view
            // model moves observation along with it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                value = (StickerDetailsState) stateFlow.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                objectCancelVisibility = value.getDialogCancelVisibility();
                objectStickerImageVisibility = value.getDialogStickerImageVisibility();
                objectPreviewProfileVisibility = value.getDialogPreviewProfileVisibility();
                confirmVisibility = value.getDialogConfirmVisibility();
                objectCheckVisibility = value.getDialogCheckVisibility();
                dialogText = value.getDialogText();
                objectStartSwipingVisibility = value.getDialogStartSwipingVisibility();
                objectStickerUrl = value.getDialogStickerUrl();
                loadingVisibility = value.getDialogLoadingVisibility();
            } else {
                // With no state, every visibility falls back to 0, which is View.VISIBLE, and the
                // text and sticker URL become null.
                loadingVisibility = 0;
                objectCheckVisibility = 0;
                objectStickerImageVisibility = 0;
                confirmVisibility = 0;
                dialogText = null;
                objectPreviewProfileVisibility = 0;
                objectStartSwipingVisibility = 0;
                objectStickerUrl = null;
                objectCancelVisibility = 0;
            }
            // cancelVisibility keeps its initial 0 on the clean path, but it is only read when
            // stateDirty is non-zero.
            cancelVisibility = objectCancelVisibility;
        } else {
            // Placeholders only; nothing below reads them when stateDirty is 0.
            loadingVisibility = 0;
            objectCheckVisibility = 0;
            objectStickerImageVisibility = 0;
            objectPreviewProfileVisibility = 0;
            confirmVisibility = 0;
            objectStartSwipingVisibility = 0;
            dialogText = null;
            objectStickerUrl = null;
        }
        if (stateDirty != 0) {
            this.cancelButton.setVisibility(cancelVisibility);
            this.confirmButton.setVisibility(confirmVisibility);
            // The same loading visibility drives both mboundView1 and the progress bar
            // mboundView4, so the two always appear and disappear together.
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(objectStickerImageVisibility);
            // The image goes through the binding component's GenericImageBindingAdapter, which is
            // why the constructor checks for the component up front.
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.mboundView2, null, objectStickerUrl, null, null);
            this.mboundView3.setVisibility(objectCheckVisibility);
            this.mboundView4.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, dialogText);
            this.previewProfileButton.setVisibility(objectPreviewProfileVisibility);
            this.startSwipingButton.setVisibility(objectStartSwipingVisibility);
        }
        // The callbacks are final and read the view model lazily, so they only need attaching on a
        // full invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback51);
            this.confirmButton.setOnClickListener(this.mCallback50);
            this.previewProfileButton.setOnClickListener(this.mCallback53);
            this.startSwipingButton.setOnClickListener(this.mCallback52);
        }
    }

    private StickerBottomSheetBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1 to reserve the single observed StateFlow slot used by
        // onFieldChange.
        super(dataBindingComponent, view, 1, (Button) bindings[7], (Button) bindings[6], (View) bindings[10], (Button) bindings[9], (Button) bindings[8]);
        this.mDirtyFlags = -1L;
        // Verifies early that a binding component is present, since executeBindings calls its
        // image adapter on every redraw.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag(null);
        View view2 = (View) bindings[1];
        this.mboundView1 = view2;
        view2.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[3];
        this.mboundView3 = imageView2;
        imageView2.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[4];
        this.mboundView4 = progressBar;
        progressBar.setTag(null);
        TextView textView = (TextView) bindings[5];
        this.mboundView5 = textView;
        textView.setTag(null);
        this.previewProfileButton.setTag(null);
        this.startSwipingButton.setTag(null);
        setRootTag(view);
        // Each callback's source id is fixed here, and it must match the ids that onClick checks.
        this.mCallback52 = new ClickCallback(this, 3);
        this.mCallback50 = new ClickCallback(this, 1);
        this.mCallback53 = new ClickCallback(this, 4);
        this.mCallback51 = new ClickCallback(this, 2);
        // Replaces the -1 start value with bit 4 and requests the first binding pass.
        invalidateAll();
    }
}
