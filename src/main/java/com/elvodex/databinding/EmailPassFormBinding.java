/*
 * Keeps an email and password form in step with EmailPassAuthViewModel in both directions.
 * executeBindings reads the view model's state, email and password flows and registers them in
 * observer slots 0, 1 and 2. It then writes the continue button's enabled flag, the progress bar's
 * visibility and the two field texts. onFieldChange turns a later emission into a dirty bit, so
 * only the affected views are refreshed. Typed text flows back through two
 * InverseBindingListeners, and clicks arrive in onClick as ClickCallback ids 1 and 2. An included
 * verifying indicator is invalidated and executed alongside this binding.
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

import com.aa.swipe.R;
import com.aa.swipe.auth.emailpass.model.EmailPassAction;
import com.aa.swipe.auth.emailpass.model.EmailPassState;
import com.aa.swipe.auth.emailpass.viewmodel.EmailPassAuthViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class EmailPassFormBinding extends EmailPasswordFragmentBinding implements ClickCallback.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Carries source id 2 and is attached to cancel; mCallback383 carries id 1 and is attached to
     * continueBtn.
     */
    private final View.OnClickListener mCallback384;
    private final View.OnClickListener mCallback383;
    @NonNull
    private final VerifyingIndicatorBinding mboundView0;
    @NonNull
    private InverseBindingListener emailandroidTextAttrChanged;
    @NonNull
    private InverseBindingListener passwordandroidTextAttrChanged;
    /**
     * Bits: 1 state flow, 2 email flow, 4 password flow, 16 full refresh. The masks in
     * executeBindings also include bit 8, for example 25 = 16|8|1 for the state-driven views.
     */
    private long mDirtyFlags;

    /**
     * Slot 0 listener: an emission with fieldId 0 marks bit 1 so the button and progress bar are
     * recomputed; any other field id returns false.
     */
    private boolean onChangeViewModelState(StateFlow<EmailPassState> state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmail(MutableStateFlow<String> emailFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Every mask in executeBindings includes 16, so after this
            // all views are recomputed and the listeners and watchers are attached again.
            this.mDirtyFlags = 16L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots in executeBindings: 0 state, 1 email, 2 password;
        // any other id is not handled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelPassword((MutableStateFlow<String>) object, fieldId);
            }
            return onChangeViewModelEmail((MutableStateFlow<String>) object, fieldId);
        }
        return onChangeViewModelState((StateFlow<EmailPassState>) object, fieldId);
    }

    public final boolean onChangeViewModelPassword(MutableStateFlow<String> passwordFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Id 1 dispatches ContinueSelected and id 2 dispatches CancelSelected; with no view model,
        // or any other id, the click is dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                MviViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(EmailPassAction.CancelSelected.INSTANCE);
                    return;
                }
                return;
            }
            return;
        }
        MviViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.dispatch(EmailPassAction.ContinueSelected.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int savedVisibility;
        boolean continueEnabled;
        int enabledFlag;
        String emailText;
        String passwordText = null;
        // Snapshot and clear under the lock, so changes arriving during the rest of this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EmailPassAuthViewModel emailPassAuthViewModel = this.mViewModel;
        int visibility = 0;
        // 31 covers bits 1, 2, 4, 8 and 16; if none is set, only the included binding is
        // refreshed.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                StateFlow<EmailPassState> state = emailPassAuthViewModel != null ? emailPassAuthViewModel.getState() : null;
                // Registering the current flow, or null, replaces whatever was observed in slot 0
                // before.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
                EmailPassState value = state != null ? state.getValue() : null;
                // A missing view model, flow or value counts as not enabled. For example, with no
                // view model the button is disabled and the progress bar is VISIBLE.
                if (value != null) {
                    enabledFlag = value.getContinueEnabled() ? 1 : 0;
                } else {
                    enabledFlag = 0;
                }
                boolean disabled = enabledFlag == 0;
                if ((dirtyFlags & 25) != 0) {
                    if (disabled) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // The progress bar is hidden once continue is enabled
                visibility = disabled ? View.VISIBLE : View.GONE;
                continueEnabled = enabledFlag != 0;
            } else {
                continueEnabled = false;
            }
            if ((dirtyFlags & 26) != 0) {
                MutableStateFlow<String> emailFlow = emailPassAuthViewModel != null ? emailPassAuthViewModel.getEmail() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailFlow);
                savedVisibility = visibility;
                emailText = emailFlow != null ? emailFlow.getValue() : null;
            } else {
                emailText = null;
                savedVisibility = visibility;
            }
            if ((dirtyFlags & 28) != 0) {
                MutableStateFlow<String> passwordFlow = emailPassAuthViewModel != null ? emailPassAuthViewModel.getPass() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, passwordFlow);
                if (passwordFlow != null) {
                    passwordText = passwordFlow.getValue();
                    visibility = savedVisibility;
                } else {
                    visibility = savedVisibility;
                }
            }
        } else {
            emailText = null;
            continueEnabled = false;
        }
        // Runs only on a full refresh (bit 16): attaches the debounced click listeners and the
        // text watchers that call the inverse listeners. Flow emissions never set this bit.
        if ((dirtyFlags & 16) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.cancel, this.mCallback384);
            ViewExtensionsKt.setDebouncedClickListener(this.continueBtn, this.mCallback383);
            TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, this.emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, this.passwordandroidTextAttrChanged);
        }
        // Same mask as the state branch, so visibility here is always the state-derived value;
        // when the mask misses, the default 0 is never applied.
        if ((dirtyFlags & 25) != 0) {
            this.continueBtn.setEnabled(continueEnabled);
            this.progressBar2.setVisibility(visibility);
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.email, emailText);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.password, passwordText);
        }
        // Runs last, so the included indicator is bound after this binding's own views on every
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    public EmailPassFormBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eleven slots: 0 to 5 are the views whose tags are cleared below, 6 is the included
        // indicator, and 7 to 10 are the id-only views registered in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private EmailPassFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 3, (TextView) bindings[4], (ConstraintLayout) bindings[7], (Button) bindings[3], (TextInputEditText) bindings[1], (TextInputLayout) bindings[9], (TextInputEditText) bindings[2], (TextInputLayout) bindings[10], (ProgressBar) bindings[5], (TextView) bindings[8], (ConstraintLayout) bindings[0]);
        this.emailandroidTextAttrChanged = new InverseBindingListener() {

            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                MutableStateFlow<String> stateFlow;
                // Writes the field's text into the view model's email flow. That emission returns
                // through slot 1 and marks bit 2, which re-sets the field from the flow.
                String text = TextViewBindingAdapter.getTextString(EmailPassFormBinding.this.email);
                EmailPassAuthViewModel emailPassAuthViewModel = EmailPassFormBinding.this.mViewModel;
                if (!(emailPassAuthViewModel == null || (stateFlow = emailPassAuthViewModel.getEmail()) == null)) {
                    stateFlow.setValue(text);
                }
            }
        };
        this.passwordandroidTextAttrChanged = new InverseBindingListener() {

            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                MutableStateFlow<String> stateFlow;
                String text = TextViewBindingAdapter.getTextString(EmailPassFormBinding.this.password);
                EmailPassAuthViewModel emailPassAuthViewModel = EmailPassFormBinding.this.mViewModel;
                // With no view model or no pass flow, the typed password is not stored anywhere.
                if (!(emailPassAuthViewModel == null || (stateFlow = emailPassAuthViewModel.getPass()) == null)) {
                    stateFlow.setValue(text);
                }
            }
        };
        this.mDirtyFlags = -1;
        this.cancel.setTag(null);
        this.continueBtn.setTag(null);
        this.email.setTag(null);
        VerifyingIndicatorBinding verifyingIndicatorBinding = (VerifyingIndicatorBinding) bindings[6];
        this.mboundView0 = verifyingIndicatorBinding;
        setContainedBinding(verifyingIndicatorBinding);
        this.password.setTag(null);
        this.progressBar2.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(view);
        // Built after the views are assigned; invalidateAll then leads to the first
        // executeBindings, which attaches them to cancel and continueBtn.
        this.mCallback384 = new ClickCallback(this, 2);
        this.mCallback383 = new ClickCallback(this, 1);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        // Slot 6 under the root (slot 0) is filled by inflating and binding the verifying include
        // layout.
        includedLayouts.setIncludes(0, new String[]{"auth_verifying_include"}, new int[]{6}, new int[]{R.layout.auth_verifying_include});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362215, 7);
        sViewsWithIds.put(2131363188, 8);
        sViewsWithIds.put(2131362394, 9);
        sViewsWithIds.put(2131363078, 10);
    }
}
