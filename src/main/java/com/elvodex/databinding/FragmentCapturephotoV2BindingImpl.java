/*
 * Binds a six-slot photo-capture layout to CapturePhotoViewModel. Two sources are watched. The
 * minimum photo count (local field 0, dirty bit 0x1) picks backgrounds for three slot frames. The
 * CapturePhotoState StateFlow (field 1, bit 0x2) sets which slots and close buttons respond to
 * taps, whether Continue is enabled, and the progress bar's visibility. setViewModel() adds 0x4
 * and invalidateAll() sets 0x8. executeBindings() snapshots and clears the bits, then runs only
 * the groups whose masks (0xd, 0xe, 0x8) they hit. Thirteen ClickCallbacks route taps to
 * onClick(), which turns each source id into an add, delete or continue action.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.capturephoto.model.CapturePhotoAction;
import com.aa.swipe.capturephoto.model.CapturePhotoState;
import com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;

import app.ui.ViewStyler;

/**
 * Each ClickCallback built in the constructor reports taps back to onClick() with its own source
 * id.
 */
public class FragmentCapturephotoV2BindingImpl extends CapturePhotoBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to bindings slots 19 to 33. mapBindings fills those slots with the views
     * carrying these ids, and the private constructor passes them on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363572, 19);
        sViewsWithIds.put(2131363110, 20);
        sViewsWithIds.put(2131363174, 21);
        sViewsWithIds.put(2131362624, 22);
        sViewsWithIds.put(2131363175, 23);
        sViewsWithIds.put(2131362626, 24);
        sViewsWithIds.put(2131363176, 25);
        sViewsWithIds.put(2131362628, 26);
        sViewsWithIds.put(2131363111, 27);
        sViewsWithIds.put(2131363177, 28);
        sViewsWithIds.put(2131362630, 29);
        sViewsWithIds.put(2131363178, 30);
        sViewsWithIds.put(2131362632, 31);
        sViewsWithIds.put(2131363179, 32);
        sViewsWithIds.put(2131362634, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Slot 6. Its background switches between two drawables depending on whether at least 2 photos
     * are required.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Slot 9, switching its background at a required count of 3; mboundView3 (slot 3) switches at
     * 1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Each mCallbackNN holds source id NN − 89. For example, mCallback99 is id 10, which
     * executeBindings() attaches to close5.
     */
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback93;

    public FragmentCapturephotoV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the bindings array size, covering slots 0 to 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCapturephotoV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the minimum photo count (0) and the state flow (1), matching
        // the ids handled in onFieldChange().
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            );
        // Fails here at construction rather than on the first pass through executeBindings(), which uses the
        // binding component to style the prompt.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to locate each bound view.
        this.close1.setTag(null);
        this.close2.setTag(null);
        this.close3.setTag(null);
        this.close4.setTag(null);
        this.close5.setTag(null);
        this.close6.setTag(null);
        this.continueBtn.setTag(null);
        this.image1Container.setTag(null);
        this.image2Container.setTag(null);
        this.image3Container.setTag(null);
        this.image4Container.setTag(null);
        this.image5Container.setTag(null);
        this.image6Container.setTag(null);
        // These three frames, whose backgrounds are bound, are held only in this class and are not
        // passed to the superclass.
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback100 = new com.aa.swipe.generated.callback.ClickCallback(this, 11);
        // Odd ids 1–11 go to image1Container through image6Container and dispatch AddPhotoClicked.
        // Even ids 2–12 go to close1 through close6 and delete index id/2 − 1. Id 13 goes to
        // continueBtn.
        mCallback99 = new com.aa.swipe.generated.callback.ClickCallback(this, 10);
        mCallback94 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        mCallback90 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback101 = new com.aa.swipe.generated.callback.ClickCallback(this, 12);
        mCallback95 = new com.aa.swipe.generated.callback.ClickCallback(this, 6);
        mCallback91 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback102 = new com.aa.swipe.generated.callback.ClickCallback(this, 13);
        mCallback96 = new com.aa.swipe.generated.callback.ClickCallback(this, 7);
        mCallback92 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback98 = new com.aa.swipe.generated.callback.ClickCallback(this, 9);
        mCallback97 = new com.aa.swipe.generated.callback.ClickCallback(this, 8);
        mCallback93 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        // Keep after the callback assignments, because the pass in executeBindings() attaches these final fields
        // to views.
        invalidateAll();
    }

    /**
     * All bits are set until invalidateAll() replaces them with the initial-pass bit in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones start value.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough: it falls inside masks 0xd, 0xe and 0x8, so the next executeBindings() rebinds
            // everything. Any bits already pending are discarded.
            mDirtyFlags = 0x8L;
        }
        // Only schedules the pass; the bits are read and cleared later in executeBindings().
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations in executeBindings(): 0 for updateLiveDataRegistration and 1
        // for updateStateFlowRegistration. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onPhotoCountChanged((livedata.ObservableValue<Integer>) object, fieldId);
            case 1:
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<CapturePhotoState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(CapturePhotoViewModel ViewModel) {
        // The old sources stay registered until the next executeBindings() re-registers fields 0
        // and 1 from this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-reads both the minimum photo
            // count and the state. A null view model is accepted, and executeBindings() then falls back to
            // defaults.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Only fieldId is examined; the MinimumPhotosRequired argument is not read.
     */
    public final boolean onPhotoCountChanged(livedata.ObservableValue<Integer> MinimumPhotosRequired, int fieldId) {
        switch (fieldId) {
            // Only a whole-value notification (BR._all) marks bit 0x1. That bit reaches only the
            // 0xd group, since 0x1 lies outside 0xe.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<CapturePhotoState> State, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 reaches only the 0xe group (clickability, Continue and progress), never the
            // backgrounds.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // The view model is read once per tap, and a null one drops the tap before any action is
        // built.
        switch(sourceId) {
            // Id 1, image1Container: ask to add a photo.
            case 1: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                break;
            }
            // Id 10, close5: DeletePhotoClicked carries slot index 4, which is 10/2 − 1.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel.DeletePhotoClicked(4)
                CapturePhotoAction viewModelDeletePhotoClicked4 = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModelDeletePhotoClicked4 = com.aa.swipe.capturephoto.model.CapturePhotoAction.DeletePhotoClicked.build(4);
                    viewModel.dispatch(viewModelDeletePhotoClicked4);
                }
                break;
            }
            // Id 11, image6Container: add.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                break;
            }
            // Id 12, close6: delete index 5.
            case 12: {
                // localize variables for thread safety
                // viewModel.DeletePhotoClicked(5)
                CapturePhotoAction viewModelDeletePhotoClicked5 = null;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModelDeletePhotoClicked5 = com.aa.swipe.capturephoto.model.CapturePhotoAction.DeletePhotoClicked.build(5);
                    viewModel.dispatch(viewModelDeletePhotoClicked5);
                }
                break;
            }
            // Id 13, continueBtn. Its listener is attached only in the 0x8 group, while its
            // enabled state follows each state pass.
            case 13: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(CapturePhotoAction.ContinueSelected.INSTANCE);
                }
                break;
            }
            // Id 2, close1: delete index 0.
            case 2: {
                // localize variables for thread safety
                // viewModel.DeletePhotoClicked(0)
                CapturePhotoAction viewModelDeletePhotoClicked0 = null;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModelDeletePhotoClicked0 = com.aa.swipe.capturephoto.model.CapturePhotoAction.DeletePhotoClicked.build(0);
                    viewModel.dispatch(viewModelDeletePhotoClicked0);
                }
                break;
            }
            // Id 3, image2Container: add.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                break;
            }
            // Id 4, close2: delete index 1.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.DeletePhotoClicked(1)
                CapturePhotoAction viewModelDeletePhotoClicked1 = null;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModelDeletePhotoClicked1 = com.aa.swipe.capturephoto.model.CapturePhotoAction.DeletePhotoClicked.build(1);
                    viewModel.dispatch(viewModelDeletePhotoClicked1);
                }
                break;
            }
            // Id 5, image3Container: add.
            case 5: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                break;
            }
            // Id 6, close3: delete index 2.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.DeletePhotoClicked(2)
                CapturePhotoAction viewModelDeletePhotoClicked2 = null;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModelDeletePhotoClicked2 = com.aa.swipe.capturephoto.model.CapturePhotoAction.DeletePhotoClicked.build(2);
                    viewModel.dispatch(viewModelDeletePhotoClicked2);
                }
                break;
            }
            // Id 7, image4Container: add.
            case 7: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                break;
            }
            // Id 8, close4: delete index 3.
            case 8: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.DeletePhotoClicked(3)
                CapturePhotoAction viewModelDeletePhotoClicked3 = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    viewModelDeletePhotoClicked3 = com.aa.swipe.capturephoto.model.CapturePhotoAction.DeletePhotoClicked.build(3);
                    viewModel.dispatch(viewModelDeletePhotoClicked3);
                }
                break;
            }
            // Id 9, image5Container: add.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(CapturePhotoAction.AddPhotoClicked.INSTANCE);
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
            // Clearing under the lock means a change during this pass sets fresh bits and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        // field element declarations
        CapturePhotoViewModel viewModel = mViewModel;
        // Defaults apply when a source is missing. With a null state value every slot is
        // unclickable, Continue is disabled, and progress gets 0 (View.VISIBLE).
        boolean photoSlotFourClickable = false;
        boolean photoSlotFiveClickable = false;
        boolean photoSlotTwoClickable = false;
        boolean deleteInProgress = false;
        boolean notDeleteInProgress = false;
        Drawable mboundView3Background = null;
        boolean photoSlotSixClickable = false;
        boolean photoSlotThreeClickable = false;
        Drawable mboundView9Background = null;
        boolean photoSlotOneClickable = false;
        boolean continueEnabled = false;
        int progressVisibility = 0;
        Drawable mboundView6Background = null;
        livedata.ObservableValue<Integer> minimumPhotosRequired = null;
        kotlinx.coroutines.flow.StateFlow<CapturePhotoState> state = null;
        CapturePhotoState stateValue = null;
        int minimumPhotosRequiredValue = 0;
        // Example: after setViewModel() alone, dirtyFlags is 0x4. That hits 0xd and 0xe but not
        // 0x8, so both value groups rerun while the Continue listener and prompt styling are left
        // as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.minimumPhotosRequired
                    minimumPhotosRequired = viewModel.getMinimumPhotosRequired();
                }
                // Registers local field 0 on every pass through this path, so a new view model's
                // count becomes the watched source.
                updateLiveDataRegistration(0, minimumPhotosRequired);
                // read minimumPhotosRequired.getValue()
                minimumPhotosRequiredValue = ViewDataBinding.safeUnbox(minimumPhotosRequired != null ? minimumPhotosRequired.getValue() : null);
                // Example: a minimum of 2 gives AtLeast2 true, AtLeast3 false and AtLeast1 true.
                // mboundView3 and mboundView6 then get drawable 2131230931, and mboundView9 gets
                // 2131230930.
                boolean minimumPhotosRequiredAtLeast2 = minimumPhotosRequiredValue >= 2;
                boolean minimumPhotosRequiredAtLeast3 = minimumPhotosRequiredValue >= 3;
                boolean minimumPhotosRequiredAtLeast1 = minimumPhotosRequiredValue >= 1;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= minimumPhotosRequiredAtLeast2 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= minimumPhotosRequiredAtLeast3 ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= minimumPhotosRequiredAtLeast1 ? 0x200L : 0x100L;
                }
                // backgrounds of the first three slots depend on how many photos are required
                Context mboundView6Context = mboundView6.getContext();
                mboundView6Background = minimumPhotosRequiredAtLeast2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6Context, 2131230931) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6Context, 2131230930);
                mboundView9Background = minimumPhotosRequiredAtLeast3 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), 2131230931) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), 2131230930);
                mboundView3Background = minimumPhotosRequiredAtLeast1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), 2131230931) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), 2131230930);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.getState();
                }
                // Registers local field 1 with the current flow, so its emissions come back
                // through onStateChanged().
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, state);
                if (state != null) {
                    // read state.getValue()
                    stateValue = state.getValue();
                }
                // All state fields are read from one snapshot value, so the views below reflect a
                // single state.
                if (stateValue != null) {
                    photoSlotFourClickable = stateValue.getPhotoSlotFourClickable();
                    photoSlotFiveClickable = stateValue.getPhotoSlotFiveClickable();
                    photoSlotTwoClickable = stateValue.getPhotoSlotTwoClickable();
                    deleteInProgress = stateValue.getDeleteInProgress();
                    progressVisibility = stateValue.getProgressVisibility();
                    continueEnabled = stateValue.getContinueEnabled();
                    photoSlotThreeClickable = stateValue.getPhotoSlotThreeClickable();
                    photoSlotOneClickable = stateValue.getPhotoSlotOneClickable();
                    photoSlotSixClickable = stateValue.getPhotoSlotSixClickable();
                }
                // Computed even when stateValue is null; deleteInProgress then stays false, so
                // this becomes true and close buttons remain clickable.
                notDeleteInProgress = !deleteInProgress;
            }
        }
        // Runs for bit 0x2, 0x4 or 0x8; a count change alone (0x1) skips it.
        if ((dirtyFlags & 0xeL) != 0) {
                // setOnClick attaches the listener and sets clickable to the flag, so all six
                // close buttons stop responding while a delete is in progress.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close1, mCallback91, notDeleteInProgress);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close2, mCallback93, notDeleteInProgress);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close3, mCallback95, notDeleteInProgress);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close4, mCallback97, notDeleteInProgress);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close5, mCallback99, notDeleteInProgress);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close6, mCallback101, notDeleteInProgress);
                // read continueBtn.setEnabled(continueEnabled)
                this.continueBtn.setEnabled(continueEnabled);
                // Each slot container takes its clickable flag from the matching photoSlot getter
                // in the state; the listener is attached either way.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.image1Container, mCallback90, photoSlotOneClickable);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.image2Container, mCallback92, photoSlotTwoClickable);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.image3Container, mCallback94, photoSlotThreeClickable);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.image4Container, mCallback96, photoSlotFourClickable);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.image5Container, mCallback98, photoSlotFiveClickable);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.image6Container, mCallback100, photoSlotSixClickable);
                // read progressIndicator.setVisibility(progressVisibility)
                this.progressIndicator.setVisibility(progressVisibility);
        }
        // Only invalidateAll() sets 0x8, so this runs on the first pass and after any later full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
                // read continueBtn.setOnClickListener(continueClicked(@Nullable))
                this.continueBtn.setOnClickListener(mCallback102);
                // Relies on the binding component checked in the constructor.
                mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
        }
        // Applies the drawables picked above. Bit 0x2 alone skips this, so state emissions leave
        // the backgrounds unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, mboundView9Background);
        }
    }
}
