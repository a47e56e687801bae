/*
 * Binds the SMS phone entry screen to its view model. Five observable flows (auth state, phone
 * number, country code, country list and flag resource) each own a local field id and a bit in
 * mDirtyFlags. Those bits are set by onFieldChange when a flow emits, and by setViewModel and
 * invalidateAll. executeBindings snapshots and clears the mask, re-registers and reads only the
 * flows whose bits are set, pushes the values into views, then runs the included verifying
 * indicator binding. Typed phone text flows back through an inverse listener, and four click
 * callbacks route through onClick into view model actions.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.R;
import com.aa.swipe.auth.sms.model.SmsAuthAction;
import com.aa.swipe.auth.sms.model.SmsAuthState;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.auth.model.Country;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.ViewStyler;

public class SmsAuthPhoneBindingImpl extends AuthSmsPhoneBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each callback carries the id that onClick switches on: 1 for the country code, 2 for the
     * care link, 3 for the continue button and 4 for cancel.
     */
    @Nullable
    private final View.OnClickListener mCallback326;
    @Nullable
    private final View.OnClickListener mCallback323;
    @Nullable
    private final View.OnClickListener mCallback324;
    @Nullable
    private final View.OnClickListener mCallback325;
    /**
     * The included layout's binding, held at slot 14; this binding forwards its pending check,
     * invalidation, lifecycle owner and execution to it.
     */
    @NonNull
    private final VerifyingIndicatorBinding mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener mobileNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text back into the view model's phone number flow
            String callbackArg0 = TextViewBindingAdapter.getTextString(mobileNumber);
            // With no view model or no phone number flow, the typed text is simply not stored
            // anywhere.
            SmsAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    // Once the flow is registered, this emission sets bit 0x2 through
                    // onMobileNumberChanged, so the next executeBindings writes the same text back
                    // into mobileNumber.
                    viewModelPhoneNumber.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 auth state, 0x2 phone number, 0x4 country code, 0x8 country list, 0x10 flag
     * resource, 0x20 view model, 0x40 full rebind. It starts with every bit set, and the
     * constructor's invalidateAll then replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        // 18 slots in the mapped tree: 0 to 13 are bound views, 14 is the included indicator
        // layout under root slot 0, and 15 to 17 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"auth_verifying_include"}, new int[]{14}, new int[]{R.layout.auth_verifying_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_sms_phone_guide_vert, 15);
        sViewsWithIds.put(R.id.auth_sms_phone_country_code_container, 16);
        sViewsWithIds.put(R.id.code_input_layout, 17);
    }

    public SmsAuthPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 18, sIncludes, sViewsWithIds));
    }

    private SmsAuthPhoneBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        // The 5 is the number of observable local fields, ids 0 to 4, which onFieldChange
        // dispatches.
        super(bindingComponent, root_, 5
                , (TextView) bindings_[10]
                , (ConstraintLayout) bindings_[16]
                , (TextView) bindings_[9]
                , (TextView) bindings_[7]
                , (TextView) bindings_[8]
                , (TextView) bindings_[12]
                , (ImageView) bindings_[5]
                , (TextView) bindings_[4]
                , (ConstraintLayout) bindings_[15]
                , (Button) bindings_[11]
                , (FrameLayout) bindings_[2]
                , (ImageView) bindings_[3]
                , (TextInputEditText) bindings_[6]
                , (TextInputLayout) bindings_[17]
                , (ProgressBar) bindings_[13]
                , (TextView) bindings_[1]
                , (ConstraintLayout) bindings_[0]
        );
        // executeBindings calls getViewStyler on the binding component, so a component that
        // provides ViewStyler must be supplied when this binding is built.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.authSmsPhoneCareLink.setTag(null);
        this.authSmsPhoneMismatchAccount.setTag(null);
        this.authSmsPhoneMismatchAccountError.setTag(null);
        this.authSmsPhoneSubPrompt.setTag(null);
        this.cancel.setTag(null);
        this.caretDown.setTag(null);
        this.code.setTag(null);
        this.continueBtn.setTag(null);
        this.countryCode.setTag(null);
        this.flag.setTag(null);
        // Slot 14 holds a binding rather than a view because mapBindings builds the included
        // layout's binding; setContainedBinding ties it to this one.
        this.mboundView0 = (VerifyingIndicatorBinding) bindings_[14];
        setContainedBinding(this.mboundView0);
        this.mobileNumber.setTag(null);
        this.progressBar2.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root_);
        // listeners
        mCallback326 = new ClickCallback(this, 4);
        mCallback323 = new ClickCallback(this, 1);
        mCallback324 = new ClickCallback(this, 2);
        mCallback325 = new ClickCallback(this, 3);
        // Comes last so that every view and callback exists before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts as pending while the included binding has work, since executeBindings runs
        // it at the end.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask executeBindings tests includes it. The next
            // pass therefore re-registers all five flows and also installs the listeners, text
            // watcher and typeface that run only on this bit.
            mDirtyFlags = 64L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the slots passed to updateStateFlowRegistration in executeBindings; any other
        // id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onAuthStateChanged((StateFlow<SmsAuthState>) object, fieldId);
            case 1:
                return onMobileNumberChanged((MutableStateFlow<String>) object, fieldId);
            case 2:
                return onCountryCodeChanged((MutableStateFlow<String>) object, fieldId);
            case 3:
                return onCountryListChanged((MutableStateFlow<List<Country>>) object, fieldId);
            case 4:
                return onCountryFlagResChanged((MutableStateFlow<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onAuthStateChanged(StateFlow<SmsAuthState> stateFlow, int fieldId) {
        // A fieldId of 0 means the flow's value itself changed; only then is bit 0x1 set and true
        // returned, so the base schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMobileNumberChanged(MutableStateFlow<String> stateFlow, int fieldId) {
        // Same pattern as onAuthStateChanged, each handler with its own bit: 0x2 phone number, 0x4
        // country code, 0x8 country list, 0x10 flag resource.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountryCodeChanged(MutableStateFlow<String> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountryListChanged(MutableStateFlow<List<Country>> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountryFlagResChanged(MutableStateFlow<Integer> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner; flow registrations only
        // collect while a lifecycle owner is set.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SmsAuthViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            // 0x20 is part of all five flow masks, so swapping the view model re-reads every flow
            // on the next pass. Listeners are left alone, since they depend only on 0x40.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_ = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flow that emits while views are being
            // updated sets new bits for the following pass instead of being lost.
            dirtyFlags_ = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one view model reference.
        SmsAuthViewModel viewModel = mViewModel;
        boolean viewModelCountriesSizeGreaterThan1 = false;
        String viewModelPhoneNumberGetValue = null;
        String viewModelCountryCodeGetValue = null;
        int viewModelCountryFlagResGetValueSafeUnbox = 0;
        int viewModelAuthStateProgressBar2AndroidVisibilityViewGONE = 0;
        boolean viewModelAuthStateVerifyingIndicatorShowLoading = false;
        boolean viewModelAuthStateMismatchAccountVisibility = false;
        boolean viewModelAuthStateRequestCodeCtaEnabled = false;
        int viewModelAuthStatePhoneNumberMaxLength = 0;
        boolean viewModelErrorMessageRes0 = false;

        // 0x7f is the union of the seven bits; each inner test is one flow's own bit plus 0x20 and
        // 0x40.
        if ((dirtyFlags_ & 0x7fL) != 0) {

            if ((dirtyFlags_ & 0x61L) != 0) {
                StateFlow<SmsAuthState> viewModelAuthState = viewModel != null ? viewModel.getState() : null;
                // Re-registering slot 0 moves the observation to the current view model's flow, or
                // drops it when null, so a replaced view model's state no longer marks this
                // binding dirty.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelAuthState);
                SmsAuthState viewModelAuthStateValue = viewModelAuthState != null ? viewModelAuthState.getValue() : null;
                int viewModelAuthStateErrorMessageRes = 0;
                // With a null state value every local keeps its default. For example,
                // errorMessageRes stays 0, so the sub prompt shows, the mismatch views hide, both
                // buttons are disabled, max length is 0 and the progress bar is GONE.
                if (viewModelAuthStateValue != null) {
                    viewModelAuthStateMismatchAccountVisibility = viewModelAuthStateValue.getMismatchAccountVisibility();
                    viewModelAuthStateVerifyingIndicatorShowLoading = viewModelAuthStateValue.getShowLoading();
                    viewModelAuthStateErrorMessageRes = viewModelAuthStateValue.getErrorMessageRes();
                    viewModelAuthStatePhoneNumberMaxLength = viewModelAuthStateValue.getPhoneNumberMaxLength();
                    viewModelAuthStateRequestCodeCtaEnabled = viewModelAuthStateValue.getRequestCodeCtaEnabled();
                }
                // The sub prompt is shown exactly when no error message resource is set: 0 gives
                // true, any other id gives false.
                viewModelErrorMessageRes0 = viewModelAuthStateErrorMessageRes == 0;
                dirtyFlags_ |= viewModelAuthStateVerifyingIndicatorShowLoading ? 0x100L : 0x80L;
                // showLoading true gives VISIBLE; false, including a missing state, gives GONE.
                viewModelAuthStateProgressBar2AndroidVisibilityViewGONE = viewModelAuthStateVerifyingIndicatorShowLoading ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags_ & 0x62L) != 0) {
                MutableStateFlow<String> viewModelPhoneNumber = viewModel != null ? viewModel.getPhoneNumber() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags_ & 0x64L) != 0) {
                MutableStateFlow<String> viewModelCountryCode = viewModel != null ? viewModel.getCountryCode() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCountryCode);
                if (viewModelCountryCode != null) {
                    viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                }
            }
            if ((dirtyFlags_ & 0x68L) != 0) {
                MutableStateFlow<List<Country>> viewModelCountries = viewModel != null ? viewModel.getCountries() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCountries);
                // A null flow or a null list counts as zero countries, which keeps the caret
                // hidden.
                List<Country> viewModelCountriesGetValue = viewModelCountries != null ? viewModelCountries.getValue() : null;
                // The caret is only shown when there is more than one country to pick from
                viewModelCountriesSizeGreaterThan1 = (viewModelCountriesGetValue != null ? viewModelCountriesGetValue.size() : 0) > 1;
            }
            if ((dirtyFlags_ & 0x70L) != 0) {
                MutableStateFlow<Integer> viewModelCountryFlagRes = viewModel != null ? viewModel.getCountryFlagRes() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCountryFlagRes);
                // safeUnbox turns a null Integer into 0, so a missing flow or value yields 0
                // instead of throwing.
                viewModelCountryFlagResGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelCountryFlagRes != null ? viewModelCountryFlagRes.getValue() : null);
            }
        }
        // Runs only on the full-rebind bit, so listeners, the text watcher and the prompt's
        // typeface are installed once per invalidateAll rather than on every data change.
        if ((dirtyFlags_ & 0x40L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.authSmsPhoneCareLink, this.mCallback324);
            ViewExtensionsKt.setDebouncedClickListener(this.cancel, this.mCallback326);
            ViewExtensionsKt.setDebouncedClickListener(this.continueBtn, this.mCallback325);
            ViewExtensionsKt.setDebouncedClickListener(this.countryCode, this.mCallback323);
            // Only the inverse hook is attached, so each edit in mobileNumber reaches the view
            // model through mobileNumberandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.mobileNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mobileNumberandroidTextAttrChanged);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
        }
        if ((dirtyFlags_ & 0x61L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.authSmsPhoneCareLink, viewModelAuthStateMismatchAccountVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.authSmsPhoneMismatchAccount, viewModelAuthStateMismatchAccountVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.authSmsPhoneMismatchAccountError, viewModelAuthStateMismatchAccountVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.authSmsPhoneSubPrompt, viewModelErrorMessageRes0);
            // The cancel and continue buttons share one flag, so they are always enabled or
            // disabled together.
            this.cancel.setEnabled(viewModelAuthStateRequestCodeCtaEnabled);
            this.continueBtn.setEnabled(viewModelAuthStateRequestCodeCtaEnabled);
            TextViewBindingAdapter.setMaxLength(this.mobileNumber, viewModelAuthStatePhoneNumberMaxLength);
            this.progressBar2.setVisibility(viewModelAuthStateProgressBar2AndroidVisibilityViewGONE);
        }
        if ((dirtyFlags_ & 0x68L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.caretDown, viewModelCountriesSizeGreaterThan1);
        }
        if ((dirtyFlags_ & 0x64L) != 0) {
            // A null country code is passed on as null text.
            TextViewBindingAdapter.setText(this.code, viewModelCountryCodeGetValue);
        }
        if ((dirtyFlags_ & 0x70L) != 0) {
            ViewExtensionsKt.setImageResIfPositive(this.flag, viewModelCountryFlagResGetValueSafeUnbox);
        }
        if ((dirtyFlags_ & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mobileNumber, viewModelPhoneNumberGetValue);
        }
        // The included indicator binding runs last, after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // Id 1 is the country code tap; with no view model attached, the click does nothing, as in
        // every branch below.
        if (callbackArg_0 == 1) {
            // localize variables for thread safety
            MviViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.dispatch(SmsAuthAction.ShowCountryCodesSelected.INSTANCE);
            }
        } else if (callbackArg_0 == 2) {
            // Id 2 is the care link.
            MviViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.dispatch(SmsAuthAction.CareLinkTapped.INSTANCE);
            }
        } else if (callbackArg_0 == 3) {
            // Id 3 is the continue button, which asks for an SMS code.
            MviViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.dispatch(SmsAuthAction.RequestSmsCodeSelected.INSTANCE);
            }
        } else if (callbackArg_0 == 4) {
            // Id 4 is the cancel button.
            MviViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.dispatch(SmsAuthAction.CancelSmsAuthSelected.INSTANCE);
            }
        }
    }

}
