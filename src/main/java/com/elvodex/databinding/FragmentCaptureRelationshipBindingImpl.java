/*
 * Binds the relationship capture screen to a CaptureRelationshipViewModel and routes its radio
 * group and buttons back as actions. The state StateFlow is observed in slot 0 and sets bit 0x1,
 * setViewModel sets 0x2, and invalidateAll sets 0x4. On 0x7, executeBindings pushes the state's
 * loading, continue and content visibilities and the continue-enabled flag. The skip button's
 * visibility is read from the view model itself rather than its state, so it is updated only on
 * 0x6. Checked changes arrive through onCheckedChanged, and continue and skip taps through onClick
 * with source ids 2 and 3.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ViewStyler;
import com.aa.swipe.capturerelationship.model.CaptureRelationshipState;

public class FragmentCaptureRelationshipBindingImpl extends CaptureRelationshipBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener, com.aa.swipe.generated.callback.CheckedChangeCallback2.CheckedChangeCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root layout and the content layout are held here because the superclass constructor is
     * not passed slots 0 or 1. Slot 1 receives the content visibility.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final RadioGroup.OnCheckedChangeListener mCallback15;

    static {
        sIncludes = null;
        // Null because every bound view is located by binding tag and none by id alone.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor's invalidateAll()
     * call narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCaptureRelationshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has seven slots: the root layout in 0, the content layout in 1, and the five
        // superclass views in slots 2 to 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCaptureRelationshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single StateFlow slot.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Throws at construction if the component lacks a ViewStyler, which executeBindings uses
        // for the prompt's typeface.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.captureRelationshipRadioGroup.setTag(null);
        this.continueBtn.setTag(null);
        // The two layouts are cast here because they are fields of this class, not of the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.skip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Source id 1 is the radio group. Ids 2 and 3 are the continue and skip buttons, matching
        // the cases in onClick.
        mCallback15 = new com.aa.swipe.generated.callback.CheckedChangeCallback2(this, 1);
        mCallback17 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        // Runs last, so the first bind pass finds every field and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. That is harmless because
            // 0x4 alone passes every mask in executeBindings() and re-reads everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Zero means no work, and any other value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local field id returns false, which tells the caller that nothing was marked
        // dirty.
        boolean returnVal = false;
        switch (localFieldId) {
            case 0 :
                returnVal = onStateChanged((kotlinx.coroutines.flow.StateFlow<CaptureRelationshipState>) object, fieldId);
        }
        return returnVal;
    }
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<CaptureRelationshipState> OBJECT, int fieldId) {
        // Only field id 0 marks bit 0x1. Other ids leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings() reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        // Schedules executeBindings rather than running it inline.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while executeBindings() runs
        // sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults kept when the view model or its state is null. Skip is hidden,
        // since a false flag gives View.GONE, continue is disabled, and the other visibilities are
        // 0, which is View.VISIBLE.
        boolean viewModelIsSkipButtonVisible = false;
        int viewModelStateGetLoadingVisibility = 0;
        int viewModelSkipVisibility = 0;
        boolean viewModelStateGetContinueEnabled = false;
        int viewModelStateGetContentVisibility = 0;
        com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<CaptureRelationshipState> viewModelState = null;
        CaptureRelationshipState viewModelStateValue = null;
        int viewModelStateGetContinueVisibility = 0;

        // The 0x7 mask catches any of the three triggers, and the nested 0x6 test leaves out a
        // plain state emission.
        if ((dirtyFlags & 0x7L) != 0) {

            // The skip flag comes from the view model rather than its state, so it is recomputed
            // only when the view model changes or on a full rebind. Example: flags of 0x1 give 0x1
            // & 0x6 = 0, so skip keeps its current visibility.
            if((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.skipButtonVisible
                    viewModelIsSkipButtonVisible = viewModel.isSkipButtonVisible();
                }
                if(viewModelIsSkipButtonVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // A null view model leaves the flag false, which maps to View.GONE.
                viewModelSkipVisibility = viewModelIsSkipButtonVisible ? View.VISIBLE : View.GONE;
            }
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                    // Registers the flow in slot 0, or drops the old observer when the flow is
                    // null, so later emissions reach onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.value
                viewModelStateValue = viewModelState.getValue();
            }


            // Without a state value the defaults stay: continue is disabled and the loading,
            // continue and content visibilities are 0, which is View.VISIBLE.
            if (viewModelStateValue != null) {
                // read viewModel.state.value.loadingVisibility
                viewModelStateGetLoadingVisibility = viewModelStateValue.getLoadingVisibility();
                // read viewModel.state.value.continueEnabled
                viewModelStateGetContinueEnabled = viewModelStateValue.getContinueEnabled();
                // read viewModel.state.value.continueVisibility
                viewModelStateGetContinueVisibility = viewModelStateValue.getContinueVisibility();
                // read viewModel.state.value.contentVisibility
                viewModelStateGetContentVisibility = viewModelStateValue.getContentVisibility();
            }
        }
        // The listeners and typeface do not depend on state, so only a full rebind sets them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.captureRelationshipRadioGroup.setOnCheckedChangeListener(mCallback15);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
            this.skip.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.continueBtn.setEnabled(viewModelStateGetContinueEnabled);
            this.continueBtn.setVisibility(viewModelStateGetContinueVisibility);
            // This adapter sets the click listener and makes the button clickable only when
            // continue is enabled, so the one flag drives both setEnabled and clickability.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.continueBtn, mCallback16, viewModelStateGetContinueEnabled);
            this.mboundView1.setVisibility(viewModelStateGetContentVisibility);
            this.progressIndicator.setVisibility(viewModelStateGetLoadingVisibility);
        }
        // Skip visibility is written only on a pass that recomputed it above. On a state-only pass
        // the local stays 0, which is View.VISIBLE, so applying it would show a hidden button.
        if ((dirtyFlags & 0x6L) != 0) {

            this.skip.setVisibility(viewModelSkipVisibility);
        }
    }
    // callback impls
    @Override
    public final void onCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel.dispatch(com.aa.swipe.capturerelationship.model.CaptureRelationshipAction)
        com.aa.swipe.capturerelationship.model.CaptureRelationshipAction viewModelFCaptureRelationshipViewModelCaptureRelationshipActionRelationshipOptionCheckedCreateRadioButtonChecked = null;

        // callbackArg_1 is the id of the checked radio button, which is wrapped into a
        // RelationshipOptionChecked action. Nothing is dispatched while the view model is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModelFCaptureRelationshipViewModelCaptureRelationshipActionRelationshipOptionCheckedCreateRadioButtonChecked = com.aa.swipe.capturerelationship.model.CaptureRelationshipAction.RelationshipOptionChecked.createRadioButtonChecked(callbackArg_1);

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.dispatch(com.aa.swipe.capturerelationship.model.CaptureRelationshipAction.RelationshipOptionChecked.createRadioButtonChecked(callbackArg_1));
                }
            }
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source 2 is the continue button and 3 is the skip button, as set in the constructor. Any
        // other id does nothing, and neither case dispatches while mViewModel is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch((com.aa.swipe.capturerelationship.model.CaptureRelationshipAction)(com.aa.swipe.capturerelationship.model.CaptureRelationshipAction.ContinueTapped.INSTANCE));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch((com.aa.swipe.capturerelationship.model.CaptureRelationshipAction)(com.aa.swipe.capturerelationship.model.CaptureRelationshipAction.SkipTapped.INSTANCE));
                }
                break;
            }
        }
    }
}
