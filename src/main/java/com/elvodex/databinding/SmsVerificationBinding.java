/*
 * Binds an SMS code entry screen to an SmsAuthViewModel. executeBindings subscribes to two flows
 * on the view model, the auth state and the typed code. It uses them to enable the continue
 * button, show the progress bar, cap the code length and fill the code field. Typing flows the
 * other way: a text watcher writes the field back into the verification code flow. The continue
 * and no-code buttons dispatch actions through onClick, and a nested verifying-indicator binding
 * is invalidated, checked and executed together with this one and shares its lifecycle owner.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.ViewStyler;

import com.aa.swipe.R;
import com.aa.swipe.auth.sms.model.SmsAuthAction;
import com.aa.swipe.auth.sms.model.SmsAuthState;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SmsVerificationBinding extends SmsCodeBinding
    implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Callbacks with source ids 1 and 2, created in the constructor and attached only on a full
     * rebind.
     */
    private final View.OnClickListener mContinueCallback;
    private final View.OnClickListener mNoCodeCallback;
    /**
     * Inverse binding for the code field: on each text change it copies the field's text into
     * viewModel.verificationCode, and skips the write if either the view model or that flow is
     * null.
     */
    private InverseBindingListener smsCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.value
            String x = TextViewBindingAdapter.getTextString(smsCode);
            // viewModel.verificationCode
            MutableStateFlow<String> viewModelVerificationCode = null;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SmsAuthViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerificationCode = viewModel.getVerificationCode();

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {

                    // Setting the flow triggers onVerificationCodeChanged and then a rebind that
                    // calls setText with the same string; TextViewBindingAdapter.setText leaves
                    // text that already matches alone, which ends the round trip.
                    viewModelVerificationCode.setValue(x);
                }
            }
        }
    };
    /**
     * Bits: 0x1 state flow, 0x2 nested include, 0x4 verification code flow, 0x8 view model, 0x10
     * full rebind. The constructor's invalidateAll replaces the initial all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine binding slots in all; the verifying include sits at slot 6 inside the root at slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"auth_verifying_include"}
            , new int[] {6}
            , new int[] {R.layout.auth_verifying_include});
        // Two views without binding expressions are found by id and placed in slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362215, 7);
        sViewsWithIds.put(R.id.sms_input_layout, 8);
    }

    public SmsVerificationBinding(DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SmsVerificationBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Three observed local fields: 0 is the state flow, 1 the nested include and 2 the
        // verification code flow; onFieldChange switches on these indices.
        super(bindingComponent, root, 3
            , (VerifyingIndicatorBinding) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[8]
        );
        // executeBindings calls getViewStyler on the binding component, so a missing component
        // fails here rather than during the first bind.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Registers the include as a child binding of this one.
        this.setContainedBinding(authVerifyingInclude);
        this.continueBtn.setTag(null);
        this.noCode.setTag(null);
        this.progressBar3.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        this.smsCode.setTag(null);
        setRootTag(root);
        // listeners
        mContinueCallback = new ClickCallback(this, 1);
        mNoCodeCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * A change in the include with field id 0 sets 0x2, which matches none of the masks in
     * executeBindings, so only the include itself is rebound.
     */
    public final boolean onAuthVerifyingChanged(VerifyingIndicatorBinding AuthVerifying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new state value sets 0x1, which falls under mask 0x19 and refreshes the button, progress
     * bar and max length but not the code text.
     */
    private boolean onSmsAuthStateChanged(StateFlow<SmsAuthState> SmsAuthState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new code value sets 0x4, which falls under mask 0x1c only, so just the field text is
     * refreshed.
     */
    public final boolean onVerificationCodeChanged(MutableStateFlow<String> VerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (authVerifyingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the include as well keeps the two bindings in step.
        authVerifyingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Unknown indices or field ids return false, so no rebind is requested.
                return onSmsAuthStateChanged((StateFlow<SmsAuthState>) object, fieldId);
            case 1 :
                return onAuthVerifyingChanged((VerifyingIndicatorBinding) object, fieldId);
            case 2 :
                return onVerificationCodeChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Flows registered during binding are collected against the lifecycle owner, so the
        // include gets the same owner for its own observation.
        authVerifyingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SmsAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 falls in both masks, 0x19 and 0x1c, so a new view model re-reads both state
            // and code and re-registers both flows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Taps that arrive while the view model is null are dropped.
        switch(sourceId) {
            case 1: {
                MviViewModel editableViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (editableViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    editableViewModel.dispatch(SmsAuthAction.ValidateSmsSelected.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel editableViewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;

                viewModel1JavaLangObjectNull = (editableViewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {

                    editableViewModel1.dispatch(SmsAuthAction.NoCodeReceivedSelected.INSTANCE);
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
        SmsAuthViewModel viewModel = mViewModel;
        // viewModel.state
        StateFlow<SmsAuthState> viewModelState = null;
        // viewModel.state.value
        SmsAuthState viewModelStateValue = null;
        // viewModel.state.value.showLoading
        boolean viewModelStateValueShowLoading = false;
        // viewModel.state.value.verificationCodeLength
        int viewModelStateValueVerificationCodeLength = 0;
        // !viewModel.state.value.showLoading
        boolean viewModelStateValueShowLoadingNot = false;
        // viewModel.state.value.showLoading ? View.VISIBLE : View.GONE
        int viewModelStateValueShowLoadingViewVISIBLEViewGONE = 0;
        // viewModel.verificationCode
        MutableStateFlow<String> viewModelVerificationCode = null;
        // viewModel.verificationCode.value
        String viewModelVerificationCodeValue = null;

        // 0x1d is the union of the two inner masks: 0x19 covers full, view model or state, and
        // 0x1c covers full, view model or code. For example, a state change leaves dirtyFlags at
        // 0x1, which passes 0x1d and 0x19 but fails 0x1c.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                // Passing null when there is no view model or no state unregisters whatever flow
                // slot 0 held before.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.getValue();
                }
                // With no state the defaults stand: showLoading false and length 0, giving an
                // enabled button, a hidden progress bar and a max length of 0.
                if (viewModelStateValue != null) {
                    viewModelStateValueVerificationCodeLength = viewModelStateValue.getVerificationCodeLength();
                    viewModelStateValueShowLoading = viewModelStateValue.getShowLoading();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelStateValueShowLoading) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                viewModelStateValueShowLoadingNot = !viewModelStateValueShowLoading;
                // While loading, the continue button is disabled and the progress bar is shown;
                // otherwise the button is enabled and the bar is GONE.
                viewModelStateValueShowLoadingViewVISIBLEViewGONE = viewModelStateValueShowLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelVerificationCode = viewModel.getVerificationCode();
                }
                // Slot 2 tracks the code flow so that each new value reaches
                // onVerificationCodeChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelVerificationCode);

                if (viewModelVerificationCode != null) {
                    viewModelVerificationCodeValue = viewModelVerificationCode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.continueBtn.setEnabled(viewModelStateValueShowLoadingNot);
            this.progressBar3.setVisibility(viewModelStateValueShowLoadingViewVISIBLEViewGONE);
            TextViewBindingAdapter.setMaxLength(this.smsCode, viewModelStateValueVerificationCodeLength);
        }
        // Listener setup, prompt visibility and the text watcher are applied only on a full
        // rebind, never on field or view-model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.continueBtn, this.mContinueCallback);
            ViewExtensionsKt.setDebouncedClickListener(this.noCode, this.mNoCodeCallback);
            // Passes false for the prompt; the effect on the view is decided inside ViewStyler.
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.prompt, false);
            // The three callback slots are null and only the inverse listener is attached, so
            // every edit reaches the code flow.
            TextViewBindingAdapter.setTextWatcher(this.smsCode, null, null, null, smsCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null view model or null flow puts null text into the field.
            TextViewBindingAdapter.setText(this.smsCode, viewModelVerificationCodeValue);
        }
        // The include is executed last on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.authVerifyingInclude);
    }
}
