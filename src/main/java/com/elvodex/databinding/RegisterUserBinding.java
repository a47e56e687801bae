/*
 * Binds a registration progress screen to a RegisterUserViewModel by observing the model's state
 * flow and showing or hiding the success text and the verifying text from the visibility values in
 * the current RegisterUserState. Setters, flow changes and invalidateAll only record bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates just the views they affect. A full invalidation also applies one-time styling
 * to the progress dot and texts through the binding component's view styler.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.registeruser.model.RegisterUserState;
import com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel;

import progress.ProgressBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.ViewStyler;

public class RegisterUserBinding extends RegisterUserVerifyingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views located by id their slots in the bindings array, 4 and 5; slots 0 to 3
     * are filled by mapBindings from the other views of the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_circle, 4);
        sViewsWithIds.put(R.id.success_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 the state flow changed, 0x2 a new view model, 0x4 a full invalidation; the
     * starting value of -1 marks every bit dirty until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    public RegisterUserBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RegisterUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the state flow, watched as field 0, is the
        // only observed value.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at construction when no binding component is supplied, rather than later when
        // executeBindings asks it for a view styler.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressDot.setTag(null);
        this.successText.setTag(null);
        this.verifyingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<RegisterUserState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true; any other field id changes nothing and
     * returns false.
     */
    private boolean onStateChanged(StateFlow<RegisterUserState> viewModelState, int fieldId) {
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
    public void setViewModel(RegisterUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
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
            // Assigns rather than ORs, so other pending bits are dropped; 0x4 alone is enough
            // because both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.mvi.vm.MviViewModel ViewModel = mViewModel;
        int stateSuccessVisibility = 0;
        int stateCreatingAccountVisibility = 0;
        StateFlow viewModelState = null;
        com.aa.swipe.registeruser.model.RegisterUserState state = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read MviViewModel.getState()
                if (ViewModel != null) {
                    viewModelState = ViewModel.getState();
                }
                // Registers the current flow as local field 0 so later emissions reach
                // onFieldChange; a null flow is passed when there is no view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                // read MviViewModel.getState().getValue()
                if (viewModelState != null) {
                    state = (RegisterUserState) viewModelState.getValue();
                }

                // With no state both visibilities stay 0, which is View.VISIBLE, so both texts are
                // shown.
                if (state != null) {
                    // read com.aa.swipe.registeruser.model.RegisterUserState.getSuccessVisibility()
                    stateSuccessVisibility = state.getSuccessVisibility();
                    // read com.aa.swipe.registeruser.model.RegisterUserState.getCreatingAccountVisibility()
                    stateCreatingAccountVisibility = state.getCreatingAccountVisibility();
                }
        }
        // Example: after setViewModel only 0x2 is set, so 0x2 & 0x4 is 0 and the styling is
        // skipped, while 0x2 & 0x7 is nonzero and the state and visibilities are refreshed.
        if ((dirtyFlags & 0x4L) != 0) {

            ProgressBindingAdapters.bindProgressDot(this.progressDot, 45);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.successText, false);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.verifyingText, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.successText.setVisibility(stateSuccessVisibility);
            this.verifyingText.setVisibility(stateCreatingAccountVisibility);
        }
    }
}
