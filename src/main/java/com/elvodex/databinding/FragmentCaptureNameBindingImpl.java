/*
 * Binds the capture-name screen's views to a CaptureNameViewModel and sends continue taps back to
 * it. The view model's state StateFlow is observed in local slot 0. Each emission sets dirty bit
 * 0x1, a new view model sets 0x2, and invalidateAll sets 0x4. requestRebind then leads to
 * executeBindings, which copies and clears the bits and pushes the state's loading visibility,
 * sub-prompt visibility and continue-enabled flag into the views. The continue button's click
 * returns through onClick and is dispatched as a ContinueTapped action.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.capturename.model.CaptureNameAction;
import com.aa.swipe.capturename.model.CaptureNameState;
import com.aa.swipe.capturename.viewmodel.CaptureNameViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentCaptureNameBindingImpl extends CaptureNameBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot in the array that mapBindings fills. Slots 5, 6 and 7
     * are found by id, and the other slots are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback9;
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362215, 5);
        sViewsWithIds.put(2131362922, 6);
        sViewsWithIds.put(2131362920, 7);
    }

    public FragmentCaptureNameBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 8-slot view array, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCaptureNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the single state flow in slot 0.
        // Each cast takes the slot for the matching superclass view field.
        super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[5], (Button) bindings[3], (TextInputEditText) bindings[7]
        , (TextInputLayout) bindings[6], (ProgressBar) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]);

        // Throws at construction if the binding component has no ViewStyler, because
        // executeBindings calls it for the prompt's typeface.
        ensureBindingComponentIsNotNull(app.ui.ViewStyler.class);
        // Clears the tags that mapBindings used to locate these views, now that each view is held
        // in a field.
        this.continueBtn.setTag(null);
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        this.subPrompt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickCallback(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of ORing it in. 0x4 passes both the 0x4 and 0x7 masks in
            // executeBindings, so a full rebind covers whatever bits were pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<CaptureNameState> ViewModelState, int fieldId) {
        // Only a whole-object change is handled. Any other field id returns false and leaves the
        // flags alone.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CaptureNameViewModel ViewModel) {
        // The field is written before bit 0x2 is set, so the bind pass that bit triggers reads
        // this view model. A null view model makes the views fall back to their defaults.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.aa.swipe.BR.viewModel);
        // Schedules executeBindings for a later pass instead of running it here.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.state.value
        CaptureNameState viewModelStateGetValue = null;
        // viewModel
        MviViewModel viewModel = mViewModel;
        // viewModel.state
        kotlinx.coroutines.flow.StateFlow viewModelState = null;
        // viewModel.state.value.loadingVisibility
        int viewModelStateLoadingVisibility = 0;
        // viewModel.state.value.subPromptVisibility
        int viewModelStateSubPromptVisibility = 0;
        // viewModel.state.value.continueEnabled
        boolean viewModelStateContinueEnabled = false;

        // The 0x7 mask covers a state change, a new view model and a full rebind, so any of them
        // re-reads the state. Example: an emission sets only 0x1. That passes this test but fails
        // the 0x4 test below, so the listener and typeface are not reapplied.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.state
                viewModelState = (viewModel != null ? viewModel.getState() : null);

                // Moves the slot-0 observer onto the current flow, or drops it when the flow is
                // null, so later emissions come back through onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if ((viewModelState) != (null)) {
                    // read viewModel.state.value
                    viewModelStateGetValue = ((CaptureNameState) viewModelState.getValue());
                }

                // With no view model or no state value, the defaults stay in place: continue is
                // disabled and both visibilities are 0, which is View.VISIBLE.
                if (viewModelStateGetValue != null) {
                    viewModelStateLoadingVisibility = viewModelStateGetValue.getLoadingVisibility();
                    viewModelStateSubPromptVisibility = viewModelStateGetValue.getSubPromptVisibility();
                    viewModelStateContinueEnabled = viewModelStateGetValue.getContinueEnabled();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener and typeface do not depend on state, so they are set only on a full
            // rebind.
            this.continueBtn.setOnClickListener(mCallback9);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.continueBtn.setEnabled(viewModelStateContinueEnabled);
            this.progressIndicator.setVisibility(viewModelStateLoadingVisibility);
            this.subPrompt.setVisibility(viewModelStateSubPromptVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MviViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.dispatch(CaptureNameAction.ContinueTapped.INSTANCE);
        }
    }
}
