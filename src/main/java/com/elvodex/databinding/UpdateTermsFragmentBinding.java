/*
 * Concrete binding that shows loading state and terms text from a view model's state flow and
 * sends an agree action when the button is clicked. setViewModel and flow emissions set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots the bits, re-registers the
 * observed flow and pushes the current state into the views. The click listener is attached only
 * on a full invalidation, which the constructor triggers.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.onboarding.terms.model.UpdateTermsAction;
import com.aa.swipe.onboarding.terms.model.UpdateTermsState;
import com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel;

public class UpdateTermsFragmentBinding extends TermsBinding implements ClickCallback.ClickListener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback36;
    /**
     * Bit 1 means the observed flow emitted, bit 2 that a view model was set, and bit 4 a full
     * invalidation; every access holds synchronized(this).
     */
    private long mDirtyFlags;

    private UpdateTermsFragmentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ProgressBar) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[4], (Button) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.loadingIndicator.setTag(null);
        this.rootContainer.setTag(null);
        this.termsAgreeButton.setTag(null);
        this.termsUpdateText.setTag(null);
        setRootTag(view);
        this.mCallback36 = new ClickCallback(this, 1);
        // Replaces the -1 set above with bit 4, so the first executeBindings attaches the click
        // listener and fills every view.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.view2, 5);
    }

    public UpdateTermsFragmentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private boolean onViewModelStateChanged(kotlinx.coroutines.flow.StateFlow<UpdateTermsState> stateFlow, int fieldId) {
        // Only a change to the whole flow value counts; other field ids return false and trigger
        // no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone already passes the mask 7 used in
            // executeBindings, so any earlier pending bits add nothing.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }

    @Override
    public void setViewModel(UpdateTermsViewModel updateTermsViewModel) {
        this.mViewModel = updateTermsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MviViewModel mviViewModel = this.mViewModel;
        // A click before a view model is set is ignored; sourceId is not checked because only one
        // callback, id 1, is created.
        if (mviViewModel != null) {
            mviViewModel.dispatch(UpdateTermsAction.AgreeToTermsAction.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits inside the lock means any change arriving while views are updated
            // sets fresh bits and is handled on the next pass.
            this.mDirtyFlags = 0;
        }
        MviViewModel mviViewModel = this.mViewModel;
        int loadingVisibility = 0;
        String stringValue = null;
        if ((dirtyFlags & 7) != 0) {
            kotlinx.coroutines.flow.StateFlow<UpdateTermsState> stateSource = mviViewModel != null ? mviViewModel.getState() : null;
            // Points local field 0 at the current view model's flow, replacing any earlier
            // subscription, or dropping it when the view model is null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateSource);
            UpdateTermsState stateValue = stateSource != null ? (UpdateTermsState) stateSource.getValue() : null;
            // With no view model or no state, the views get visibility 0 (View.VISIBLE) and null
            // text.
            if (stateValue != null) {
                loadingVisibility = stateValue.getLoadingVisibility();
                stringValue = stateValue.getTermsText();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.loadingIndicator.setVisibility(loadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsUpdateText, stringValue);
        }
        // Example: after setViewModel alone the flags are 2, so 2 & 7 refreshes the views above,
        // but 2 & 4 is 0 and the listener is left as it is.
        if ((dirtyFlags & 4) != 0) {
            this.termsAgreeButton.setOnClickListener(this.mCallback36);
        }
    }
}
