/*
 * Binds the super likes modal to a SuperLikesModalViewModel and a thumbnail string. Setting either
 * one, or an emission from the view model's state StateFlow, sets a bit in mDirtyFlags and
 * requests a rebind: 0x1 means state, 0x2 view model, 0x4 thumbnail and 0x8 full invalidation.
 * executeBindings then enables or disables both buttons from the state's modal-buttons flag and
 * loads the thumbnail through the binding component's UserThumbnailBindingAdapter. Button taps go
 * through debounced listeners to onClick, which dispatches SuperLikeSelected or
 * RegularLikeSelected to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.superlikes.modal.model.SuperLikesModalAction;
import com.aa.swipe.superlikes.modal.model.SuperLikesModalState;
import com.aa.swipe.swiper.viewmodel.SuperLikesModalViewModel;
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class SuperLikesModalBinding extends SuperLikesBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and four ID-only views take slots 4 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.super_likes_app_name, 4);
        sViewsWithIds.put(R.id.super_likes_card_container, 5);
        sViewsWithIds.put(R.id.super_likes_send_text_left, 6);
        sViewsWithIds.put(R.id.super_likes_send_text_middle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback263;
    private final android.view.View.OnClickListener mCallback264;

    public SuperLikesModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SuperLikesModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, and slot 0 holds the state StateFlow.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // Checks that a binding component was supplied, because executeBindings fetches the
        // thumbnail adapter from mBindingComponent.
        ensureBindingComponentIsNotNull(UserThumbnailBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.superLikesRegularButton.setTag(null);
        this.superLikesSendButton.setTag(null);
        this.superLikesUserImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback263 = new ClickCallback(this, 1);
        mCallback264 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes all three masks in executeBindings (0xb, 0x8 and 0xc), so a
                // full invalidation redoes every step.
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
                return onViewModelStateChanged((StateFlow<SuperLikesModalState>) object, fieldId);
        }
        return false;
    }
    /**
     * A state emission sets 0x1 and returns true, so a rebind is scheduled.
     */
    private boolean onViewModelStateChanged(StateFlow<SuperLikesModalState> ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setThumbnail(@Nullable String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            // Bit 0x4 passes only mask 0xc, so a new thumbnail reloads the image without
            // re-reading the state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SuperLikesModalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read and register the new view model's state flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case copies the view model to a local and null-checks it; with no view model set, a
        // tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(SuperLikesModalAction.SuperLikeSelected.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(SuperLikesModalAction.RegularLikeSelected.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes made during this pass mark new
            // bits for the next rebind.
            mDirtyFlags = 0;
        }
        MviViewModel viewModel = mViewModel;
        String thumbnail = mThumbnail;
        boolean viewModelModalButtonsEnabled = false;
        SuperLikesModalState viewModelState = null;

        // 0xb is 0x1 | 0x2 | 0x8, so a state emission, a new view model or a full invalidation
        // re-reads the state, while a thumbnail-only change (0x4) skips it.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.getState()
                StateFlow viewModelState1 = null;

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelState1 = viewModel.getState();
                }

                // Registers slot 0 against the current flow, so its emissions reach
                // onViewModelStateChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState1);

                if ((viewModelState1) != (null)) {
                    viewModelState = (SuperLikesModalState) viewModelState1.getValue();
                }


                // With no view model or no state, the flag stays false and both buttons end up
                // disabled.
                if ((viewModelState) != (null)) {
                    // read viewModel.getState().getModalButtonsEnabled()
                    viewModelModalButtonsEnabled = viewModelState.getModalButtonsEnabled();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The regular button is also made non-clickable, while the send button is only
            // disabled.
            this.superLikesRegularButton.setClickable(viewModelModalButtonsEnabled);
            this.superLikesRegularButton.setEnabled(viewModelModalButtonsEnabled);
            this.superLikesSendButton.setEnabled(viewModelModalButtonsEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensionsKt.setDebouncedClickListener(this.superLikesRegularButton, mCallback264);
            ViewExtensionsKt.setDebouncedClickListener(this.superLikesSendButton, mCallback263);
        }
        // 0xc is 0x4 | 0x8, so a new thumbnail or a full invalidation reloads the image; the
        // remaining arguments are passed as null, null and 0.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.superLikesUserImage, thumbnail, null, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
