/*
 * Binds an education question screen: a radio group and two buttons whose events become
 * CaptureIntentAction dispatches. The view model's state flow drives the continue button's enabled
 * state and text colour and a progress bar. The constructor builds three callbacks: id 1 for the
 * radio group, and 2 and 3 for continue and skip. They are installed once, when invalidateAll has
 * set bit 0x4. Bit 0x1 marks a state emission and 0x2 a new view model. Bits 0x8 and 0x10 exist
 * only in the local copy inside executeBindings, where they record which colour branch was taken.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.CheckedChangeCallback2;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.onboarding.intent.model.CaptureIntentState;
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentCaptureEducationBindingImpl extends CaptureEducationBinding implements CheckedChangeCallback2.CheckedChangeCallbackListener, ClickCallback.ClickListener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 7 hold views with ids but no expressions.
        sViewsWithIds.put(R.id.navigation_barrier, 5);
        sViewsWithIds.put(R.id.navigation_end_guide, 6);
        sViewsWithIds.put(R.id.navigation_start_guide, 7);
    }
    private final RadioGroup.OnCheckedChangeListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    private long mDirtyFlags = -1L;
    public FragmentCaptureEducationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCaptureEducationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the state flow registered in slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (Button) bindings[2]
            , (RadioGroup) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        this.captureEducationContinue.setTag(null);
        this.captureEducationRadiogroup.setTag(null);
        this.captureEducationSkip.setTag(null);
        this.progressIndicator.setTag(null);
        this.root.setTag(null);
        // The tags mapBindings used to locate these views are cleared before the root is tagged
        // with this binding.
        setRootTag(root);
        // These must exist before invalidateAll so that executeBindings installs non-null
        // listeners.
        mCallback2 = new com.aa.swipe.generated.callback.CheckedChangeCallback2(this, 1);
        mCallback3 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback4 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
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
            // Assigned, not ORed, so a pending bit is dropped; 0x4 falls inside every 0x7 test, so
            // the whole state is still re-read.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is used; any other local id reports no change.
                return onCaptureIntentStateChanged((StateFlow<CaptureIntentState>) object, fieldId);
        }
        return false;
    }
    private boolean onCaptureIntentStateChanged(StateFlow<CaptureIntentState> ViewModelState, int fieldId) {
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

    @Override
    public void setCaptureIntentViewModel(CaptureIntentViewModel CaptureIntentViewModel) {
        this.mCaptureIntentViewModel = CaptureIntentViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-register the state flow from the new
            // model. The listeners need no change because they read the field at event time.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * sourceId is ignored because the radio group is the only checked-change source. The checked
     * id, which RadioGroup reports as -1 when the selection is cleared, goes unchanged into
     * getEducationButtonSelectedAction.
     */
    @Override
    public final void onCheckedChanged(int sourceId , RadioGroup callbackArg_0, int callbackArg_1) {
        com.aa.swipe.mvi.vm.MviViewModel mviViewModel = mCaptureIntentViewModel;
        boolean mCaptureIntentViewModelJavaLangObjectNull = false;

        mCaptureIntentViewModelJavaLangObjectNull = (mviViewModel) != (null);
        if (mCaptureIntentViewModelJavaLangObjectNull) {
            com.aa.swipe.onboarding.intent.model.CaptureIntentAction.getEducationButtonSelectedAction(callbackArg_1);

            mviViewModel.dispatch(com.aa.swipe.onboarding.intent.model.CaptureIntentAction.getEducationButtonSelectedAction(callbackArg_1));
        }
    }

    /**
     * Ids 2 and 3 map to continue and skip; any other id, or a null model, does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        com.aa.swipe.mvi.vm.MviViewModel mviViewModel = mCaptureIntentViewModel;
        boolean mCaptureIntentViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                mCaptureIntentViewModelJavaLangObjectNull = (mviViewModel) != (null);
                if (mCaptureIntentViewModelJavaLangObjectNull) {
                    mviViewModel.dispatch(com.aa.swipe.onboarding.intent.model.CaptureIntentAction.ContinueButtonSelected.INSTANCE);
                }
                break;
            }
            case 3: {
                mCaptureIntentViewModelJavaLangObjectNull = (mviViewModel) != (null);
                if (mCaptureIntentViewModelJavaLangObjectNull) {
                    mviViewModel.dispatch(com.aa.swipe.onboarding.intent.model.CaptureIntentAction.SkipButtonSelected.INSTANCE);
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
            mDirtyFlags = 0;
        }
        int captureEducationContinueColorResource = 0;
        int captureEducationContinueTextColor = 0;
        int captureIntentStateProgressIndicatorVisibility = 0;
        CaptureIntentViewModel captureIntentViewModel = mCaptureIntentViewModel;
        boolean captureIntentStateContinueEnabled = false;
        CaptureIntentState captureIntentStateValue = null;
        StateFlow<CaptureIntentState> captureIntentViewModelState = null;


        // 0x7 covers a state emission, a new view model and a full invalidation, so any of them
        // re-reads the whole state.
        if ((dirtyFlags & 0x7L) != 0) {
                if (captureIntentViewModel != null) {
                    // read CaptureIntentViewModel.getState()
                    captureIntentViewModelState = captureIntentViewModel.getState();
                }
            // A null flow empties slot 0, detaching any flow registered from an earlier model.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, captureIntentViewModelState);


            if (captureIntentViewModelState != null) {
                // read CaptureIntentViewModel.state.getValue()
                captureIntentStateValue = captureIntentViewModelState.getValue();
            }


            // With no state the defaults hold: visibility 0 (View.VISIBLE) and continue disabled.
            if (captureIntentStateValue != null) {
                // read CaptureIntentViewModel.state.getValue().progressIndicatorVisibility
                captureIntentStateProgressIndicatorVisibility = captureIntentStateValue.getProgressIndicatorVisibility();
                // read CaptureIntentViewModel.state.getValue().continueEnabled
                captureIntentStateContinueEnabled = captureIntentStateValue.getContinueEnabled();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // The branch is recorded in the local flags only; mDirtyFlags was already cleared
                // and is not written again.
                if (captureIntentStateContinueEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read CaptureIntentViewModel.state.getValue().continueEnabled ? Color.TextPrimary : Color.TextPrimaryDisabled
                captureEducationContinueColorResource = captureIntentStateContinueEnabled ? R.color.TextPrimary : R.color.TextPrimaryDisabled;
                // Example: a continueEnabled of false picks TextPrimaryDisabled, which is resolved
                // to a colour int through the button's context before setTextColor.
                captureEducationContinueTextColor = getColorFromResource(captureEducationContinue, captureEducationContinueColorResource);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.captureEducationContinue.setEnabled(captureIntentStateContinueEnabled);
            this.captureEducationContinue.setTextColor(captureEducationContinueTextColor);
            this.progressIndicator.setVisibility(captureIntentStateProgressIndicatorVisibility);
        }
        // Listeners go in only on full invalidation, and a later model swap or state emission
        // leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.captureEducationContinue, mCallback3);
            this.captureEducationRadiogroup.setOnCheckedChangeListener(mCallback2);
            ViewExtensionsKt.setDebouncedClickListener(this.captureEducationSkip, mCallback4);
        }
    }
}
