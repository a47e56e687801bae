/*
 * Binds the capture-location layout to a view model. The private constructor pulls 15 views out of
 * the inflated root. executeBindings() then shows or hides three containers from the view model's
 * current CaptureLocationState, and three buttons send actions back through onClick(). Pending
 * work is tracked in mDirtyFlags: 0x1 means the watched StateFlow emitted, 0x2 means
 * setViewModel() ran, and 0x4 asks for a full pass. Setters and change callbacks only set bits and
 * request a rebind, and executeBindings() later reads and clears those bits under the object's
 * lock. The StateFlow is watched as local field 0, so each emission comes back in through
 * onFieldChange().
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;

import kotlinx.coroutines.flow.StateFlow;
import app.ui.ViewStyler;

/**
 * Each ClickCallback built in the constructor holds this object and a source id, and reports
 * button taps back to onClick() with that id.
 */
public class FragmentCapturelocationBindingImpl extends CaptureLocationBinding implements ClickCallback.ClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10–14 of the bindings array. mapBindings places the views carrying
     * these ids there, and the private constructor hands those slots to the superclass as one
     * TextView and four LinearLayouts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_location_permission_rationale, 10);
        sViewsWithIds.put(R.id.location_heading, 11);
        sViewsWithIds.put(R.id.location_prompt_1, 12);
        sViewsWithIds.put(R.id.location_prompt_2, 13);
        sViewsWithIds.put(R.id.location_prompt_3, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout simpleContainer;
    /**
     * Taken from slot 4, as simpleContainer comes from slot 1. Its visibility comes from
     * CaptureLocationState.getRationaleVisibility() on each state pass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rationaleContainer;
    /**
     * Taken from slot 7; its visibility comes from getSettingsVisibility().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout settingsContainer;
    // listeners
    private final android.view.View.OnClickListener rationaleCallback;
    /**
     * Source id 3; onClick() answers it with LaunchSettingsTapped.
     */
    private final android.view.View.OnClickListener settingsCallback;
    /**
     * Source id 1. rationaleCallback is id 2, and onClick() sends PromptForPermissionsTapped for
     * both ids 1 and 2.
     */
    private final android.view.View.OnClickListener briefCallback;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll() then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCapturelocationBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view index from 0 to 14 used
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCapturelocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the state StateFlow, which
        // executeBindings() registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Throws at construction if no binding component was supplied, instead of at the first
        // executeBindings(), which calls getViewStyler() on it.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to find these views.
        this.captureLocationBriefButton.setTag(null);
        this.captureLocationRationaleButton.setTag(null);
        this.captureLocationSettingsButton.setTag(null);
        this.locationPrompt1.setTag(null);
        this.locationPrompt2.setTag(null);
        this.locationPrompt3.setTag(null);
        this.simpleContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.simpleContainer.setTag(null);
        this.rationaleContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.rationaleContainer.setTag(null);
        this.settingsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.settingsContainer.setTag(null);
        this.rootContainer.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from the root.
        setRootTag(root);
        // listeners
        this.rationaleCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.settingsCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.briefCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Must run after the three callbacks are assigned. It sets 0x4, and the first
        // executeBindings() attaches those callbacks to the buttons.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the StateFlow registered in executeBindings(). Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<com.aa.swipe.capturelocation.model.CaptureLocationState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<com.aa.swipe.capturelocation.model.CaptureLocationState> viewModelState, int fieldId) {
        // Only fieldId 0 marks the state dirty (bit 0x1); returning true tells the caller that a
        // rebind is needed.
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
    public void setViewModel(com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel ViewModel) {
        // The old view model's StateFlow stays registered until executeBindings() re-registers
        // field 0 with the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls within mask 0x7, so the next pass re-reads the state. It leaves listeners
            // and styling alone, since those need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. 0x4 alone still
            // passes both the 0x7 and the 0x4 checks in executeBindings(), so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving mid-pass then sets fresh bits
            // and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so one pass works against a single view model even if
        // setViewModel() runs meanwhile.
        com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
        // Defaults of 0 equal View.VISIBLE. With no view model, no flow, or a null state value,
        // all three containers are shown.
        int stateSimpleVisibility = 0;
        int stateSettingsVisibility = 0;
        int stateRationaleVisibility = 0;
        StateFlow viewModelState = null;
        com.aa.swipe.capturelocation.model.CaptureLocationState state = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read MviViewModel.getState()
                if (ViewModel != null) {
                    viewModelState = ViewModel.getState();
                }
                // Points local field 0 at the current flow so its emissions reach onFieldChange().
                // This runs on every state pass, so a new view model's flow takes over the
                // registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                // read MviViewModel.getState().getValue()
                if (viewModelState != null) {
                    state = (com.aa.swipe.capturelocation.model.CaptureLocationState) viewModelState.getValue();
                }

                if (state != null) {
                    // read com.aa.swipe.capturelocation.model.CaptureLocationState.getSettingsVisibility()
                    stateSettingsVisibility = state.getSettingsVisibility();
                    // read com.aa.swipe.capturelocation.model.CaptureLocationState.getSimpleVisibility()
                    stateSimpleVisibility = state.getSimpleVisibility();
                    // read com.aa.swipe.capturelocation.model.CaptureLocationState.getRationaleVisibility()
                    stateRationaleVisibility = state.getRationaleVisibility();
                }
        }
        // Bit 0x4 comes only from invalidateAll(), so listeners and prompt styling are set once
        // per full invalidation, not on each state emission.
        if ((dirtyFlags & 0x4L) != 0) {

            this.captureLocationBriefButton.setOnClickListener(this.briefCallback);
            this.captureLocationRationaleButton.setOnClickListener(this.rationaleCallback);
            this.captureLocationSettingsButton.setOnClickListener(this.settingsCallback);
            // Uses the binding component checked in the constructor; each of the three prompt
            // views gets the same applyBoldTypeface call with false.
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.locationPrompt1, false);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.locationPrompt2, false);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.locationPrompt3, false);
        }
        // Example: an emission leaves dirtyFlags at 0x1. That passes this 0x7 check but not the
        // 0x4 check above, so only the three visibilities are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

            this.simpleContainer.setVisibility(stateSimpleVisibility);
            this.rationaleContainer.setVisibility(stateRationaleVisibility);
            this.settingsContainer.setVisibility(stateSettingsVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickCallback in the constructor. The view model is read
        // once, and with no view model the tap is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.capturelocation.model.CaptureLocationAction.PromptForPermissionsTapped.INSTANCE);
                }
                break;
            }
            // Source id 2 (rationale button) dispatches the same action as id 1.
            case 2: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.capturelocation.model.CaptureLocationAction.PromptForPermissionsTapped.INSTANCE);
                }
                break;
            }
            // Source id 3 (settings button) is the only one that dispatches LaunchSettingsTapped.
            case 3: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.capturelocation.model.CaptureLocationAction.LaunchSettingsTapped.INSTANCE);
                }
                break;
            }
        }
    }
}
