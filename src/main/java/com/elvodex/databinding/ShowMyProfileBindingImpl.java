/*
 * Binds a view model's StateFlow to a screen with a radio group of two buttons, a continue button
 * and a progress bar, and sends radio and continue events back to the view model as actions. Mask
 * bit 0x1 marks a state emission, 0x2 a new view model and 0x4 a full refresh. Setters and the
 * flow listener set bits and request a rebind, and executeBindings takes and clears the mask. A
 * radio change and a continue tap arrive through two callbacks created in the constructor, with
 * source ids 1 and 2.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.showmyprofile.model.ShowMyProfileState;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.ViewStyler;
import kotlinx.coroutines.flow.StateFlow;
import com.aa.swipe.showmyprofile.viewmodel.ShowMyProfileViewModel;

public class ShowMyProfileBindingImpl extends ShowMyProfileBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener, com.aa.swipe.generated.callback.CheckedChangeCallback2.CheckedChangeCallbackListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 hold views located by resource id. They have no binding tag, so the constructor
     * does not clear tags on them.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_layout_show_my_profile_armobar, 5);
        sViewsWithIds.put(R.id.no_radio, 6);
        sViewsWithIds.put(R.id.yes_radio, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback163;


    /**
     * invalidateAll narrows this to 0x4 at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ShowMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShowMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the view model's state flow.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            );
        // Throws at construction when no binding component is supplied, since executeBindings
        // calls getViewStyler on it.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        this.showMyProfileContinueButton.setTag(null);
        this.showMyProfileProgressIndicator.setTag(null);
        this.showMyProfileRadioGroup.setTag(null);
        setRootTag(root);
        mCallback164 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback163 = new com.aa.swipe.generated.callback.CheckedChangeCallback2(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough: 0x4 is inside the 0x7 test, so dropping pending 0x1 or
            // 0x2 bits loses no work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<ShowMyProfileState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<ShowMyProfileState> State, int fieldId) {
        // Only a whole-object change on slot 0 marks the state dirty and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShowMyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The requested rebind, through bit 0x2, re-reads the state and moves the slot 0
        // registration to the new model's flow.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // callbackArg_1 is the checked radio button's id, or -1 when the group's selection is
        // cleared. The action is built from that value as is, and nothing is sent without a view
        // model.
        if (viewModelJavaLangObjectNull) {


            com.aa.swipe.showmyprofile.model.ShowMyProfileAction.OnRadioButtonChecked.createRadioButtonChecked(callbackArg_1);
            viewModel.dispatch(com.aa.swipe.showmyprofile.model.ShowMyProfileAction.OnRadioButtonChecked.createRadioButtonChecked(callbackArg_1));
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the tap is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.dispatch(com.aa.swipe.showmyprofile.model.ShowMyProfileAction.OnContinueTapped.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
        // viewModel.getState()
        StateFlow viewModelState = null;
        // These defaults apply for a missing model or state: visibility 0, which is View.VISIBLE,
        // shows the progress bar, and the continue button is disabled.
        int loadingVisibility = 0;
        boolean continueButtonEnabled = false;
        // viewModel.getState().getValue()
        ShowMyProfileState viewModelStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }

            // Runs for every dirty bit in 0x7, even with a null flow, keeping slot 0 on the
            // current model's flow so its emissions return through onFieldChange as 0x1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
                if (viewModelState != null) {
                    // read viewModel.getState().getValue()
                    viewModelStateValue = (ShowMyProfileState) viewModelState.getValue();
                }


                if (viewModelStateValue != null) {
                    // read viewModel.getState().getValue().getLoadingVisibility()
                    loadingVisibility = viewModelStateValue.getLoadingVisibility();
                    // read viewModel.getState().getValue().getContinueButtonEnabled()
                    continueButtonEnabled = viewModelStateValue.getContinueButtonEnabled();
                }
        }
        // The typeface and radio listener depend on no variable, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
            this.showMyProfileRadioGroup.setOnCheckedChangeListener(mCallback163);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.showMyProfileContinueButton.setEnabled(continueButtonEnabled);
            // This adapter sets the click listener and also sets clickable to the same flag. For
            // example, a state with continueButtonEnabled false leaves the button neither enabled
            // nor clickable, while true makes it both.
            ViewBindingAdapter.setOnClick(this.showMyProfileContinueButton, mCallback164, continueButtonEnabled);
            this.showMyProfileProgressIndicator.setVisibility(loadingVisibility);
        }
    }
}
