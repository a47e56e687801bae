/*
 * Binds the consent settings screen to ConsentMainViewModel. The view model's state flow sets the
 * visibility of the content panel, progress bar and save button. Its save-state flow, together
 * with isSaveAllowed, decides whether save is enabled, and a tap on save dispatches SaveConsents.
 * Setters and flow emissions only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and touches only the views whose inputs changed. The bits are
 * 0x1 save-state flow, 0x2 state flow, 0x4 view model and 0x8 full rebind; within one pass, 0x10
 * and 0x20 record whether saving was enabled.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.consent.main.model.ConsentSaveState;
import com.aa.swipe.consent.main.model.ConsentState;
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel;
import com.aa.swipe.generated.callback.ClickCallback;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityConsentSettingsBindingImpl extends ConsentMainBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views with an id but no expression; the toolbar goes to slot 4 so the constructor
     * can hand it to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityConsentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityConsentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 is the save-state flow and slot 1 the
        // state flow, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.contentPanel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // One click callback with id 1; onClick ignores the id because the save button is the only
        // clickable view.
        mCallback1 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 0x8 alone is enough because it lies in both masks 0xd and 0xe, so the next pass
            // re-reads every input and reattaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSaveStateChanged((StateFlow<ConsentSaveState>) object, fieldId);
            case 1 :
                return onConsentStateChanged((StateFlow<ConsentState>) object, fieldId);
        }
        return false;
    }
    public final boolean onSaveStateChanged(StateFlow<ConsentSaveState> ViewModelSaveState, int fieldId) {
        // Only a whole-object change (field id 0) marks the save-state bit and asks for a rebind;
        // any other field id is ignored.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onConsentStateChanged(StateFlow<ConsentState> ViewModelState, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ConsentMainViewModel ViewModel) {
        // The flows are not registered here; since 0x4 is in both masks, the next pass reads and
        // registers them from the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the tap happens; with none set, the tap is dropped.
        com.aa.swipe.mvi.vm.MviViewModel mviViewModel = mViewModel;
        boolean mViewModelJavaLangObjectNull = false;

        mViewModelJavaLangObjectNull = (mviViewModel) != (null);
        if (mViewModelJavaLangObjectNull) {
            mviViewModel.dispatch(com.aa.swipe.consent.main.model.ConsentAction.SaveConsents.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean saveStateSaveEnabled = false;
        boolean saveButtonEnabled = false;
        int consentStateLoadingVisibility = 0;
        int consentStateSaveVisibility = 0;
        StateFlow<ConsentSaveState> viewModelSaveState = null;
        ConsentSaveState saveStateValue = null;
        int consentStateContentVisibility = 0;
        ConsentState consentStateValue = null;
        ConsentMainViewModel viewModel = mViewModel;
        StateFlow<ConsentState> viewModelState = null;
        boolean viewModelIsSaveAllowed = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers the save-state flow, the view model and a full rebind, which are the
                // only inputs of the save button's enabled flag.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.getSaveState()
                            viewModelSaveState = viewModel.getSaveState();
                        }
                        // Moves the slot-0 listener onto the current save-state flow, or off it
                        // when there is none, so later emissions reach onSaveStateChanged.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSaveState);
                        if (viewModelSaveState != null) {
                            saveStateValue = viewModelSaveState.getValue();
                        }
                        if (saveStateValue != null) {
                            // read SaveState.saveEnabled
                            saveStateSaveEnabled = saveStateValue.getSaveEnabled();
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            // Records the branch of the && below: 0x20 when saving is enabled, so
                            // isSaveAllowed is read only then, and 0x10 otherwise.
                            if (saveStateSaveEnabled) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getState()
                        viewModelState = viewModel.getState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);
                    if (viewModelState != null) {
                        consentStateValue = viewModelState.getValue();
                    }
                    // With no state value yet, all three visibilities stay 0, which is
                    // View.VISIBLE.
                    if (consentStateValue != null) {
                        consentStateLoadingVisibility = consentStateValue.getLoadingVisibility();
                        consentStateSaveVisibility = consentStateValue.getSaveVisibility();
                        consentStateContentVisibility = consentStateValue.getContentVisibility();
                    }
                }
        }
        // For example, if saveEnabled is false, only 0x10 is set, so this block is skipped,
        // isSaveAllowed is never called and the button ends up disabled.
        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isSaveAllowed()
                    viewModelIsSaveAllowed = viewModel.isSaveAllowed();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
                // enabled only when the save state allows it and the view model allows saving
                saveButtonEnabled = saveStateSaveEnabled && viewModelIsSaveAllowed;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.contentPanel.setVisibility(consentStateContentVisibility);
            this.progressBar.setVisibility(consentStateLoadingVisibility);
            this.saveButton.setVisibility(consentStateSaveVisibility);
        }
        // The listener is set only on a full rebind; it can stay attached because it reads the
        // view model at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.saveButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
    }
}
