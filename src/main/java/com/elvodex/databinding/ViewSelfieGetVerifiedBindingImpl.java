/*
 * Binds the selfie-verification interstitial to a SelfieInterstitialViewModel, filling only the
 * title and description text views from its state. setViewModel sets dirty bit 0x2, invalidateAll
 * sets 0x4, and a change in the registered state flow sets 0x1 through onFieldChange.
 * executeBindings snapshots and clears these bits, re-registers the view model's flow as observed
 * field 0 and copies two strings from the current state into the views. The other views are only
 * looked up and handed to the superclass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class ViewSelfieGetVerifiedBindingImpl extends SelfieVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout interstitialLayout;
    /**
     * The field has no initializer; the constructor sets -1 and its invalidateAll call then
     * narrows the flag to 4.
     */
    private long mDirtyFlags;

    // Views without bindings, mapped to their index in the bindings array
    static {
        // Maps ten layout ids to slots 3–12; slots 0–2, the root and the two bound text views, are
        // filled without the map.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363740, 3);
        viewsWithIds.put(2131362527, 4);
        viewsWithIds.put(2131362287, 5);
        viewsWithIds.put(2131362536, 6);
        viewsWithIds.put(2131362533, 7);
        viewsWithIds.put(2131362534, 8);
        viewsWithIds.put(2131362532, 9);
        viewsWithIds.put(2131362528, 10);
        viewsWithIds.put(2131362530, 11);
        viewsWithIds.put(2131362529, 12);
    }

    public ViewSelfieGetVerifiedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are indices 0–2 plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock so that a bit just set by a setter or a flow change is
            // seen.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies inside mask 7 in executeBindings, so a full invalidate rewrites both
            // texts and re-registers the flow.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state flow, is observed, which matches the count 1 passed to the
        // superclass.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeState((StateFlow)object, fieldId);
        }
    }

    private boolean onChangeState(StateFlow<SelfieVerificationInterstitialState> state, int fieldId) {
        // Field id 0 is the whole-value change reported for the flow; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(SelfieInterstitialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 alone lies inside mask 7, so the new view model's flow is registered on the
            // next pass.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // Dirty bits: 0x1 state flow, 0x2 view model, 0x4 everything
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flag is copied and zeroed under the lock so that a change arriving during this
            // pass marks the next one.
            this.mDirtyFlags = 0L;
        }

        SelfieInterstitialViewModel viewModel = this.mViewModel;
        String verifiedSelfieDescription = null;
        String verifiedSelfieTitle = null;
        // For example, a state emission sets bit 1, and 1 & 7 = 1, so the strings are re-read; a
        // null view model or state leaves both strings null, and the views then receive null text.
        if ((dirtyFlags & 7L) != 0L) {
            StateFlow<SelfieVerificationInterstitialState> stateData = null;
            if (viewModel != null) {
                stateData = viewModel.getState();
            }

            // Replaces any earlier registration for id 0, or removes it when the flow is null, so
            // only the current view model's flow can set bit 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateData);
            SelfieVerificationInterstitialState state = null;
            if (stateData != null) {
                state = (SelfieVerificationInterstitialState)stateData.getValue();
            }

            if (state != null) {
                verifiedSelfieDescription = state.getKeepAppRealDescription();
                verifiedSelfieTitle = state.getKeepAppRealTitle();
            }
        }

        // Uses the same mask as the block above, so the views are written exactly when the values
        // were recomputed.
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.getVerifiedSelfieDescription, verifiedSelfieDescription);
            TextViewBindingAdapter.setText(this.getVerifiedSelfieTitle, verifiedSelfieTitle);
        }

    }

    private ViewSelfieGetVerifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is kept below as the ConstraintLayout
        // root.
        super(bindingComponent, root, 1, (TextView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[9], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (ImageView) bindings[6], (TextView) bindings[1], (LinearLayout) bindings[3]);
        // All bits are set so hasPendingBindings is true from construction until the first
        // executeBindings.
        this.mDirtyFlags = -1L;
        this.getVerifiedSelfieDescription.setTag((Object) null);
        this.getVerifiedSelfieTitle.setTag((Object) null);
        this.interstitialLayout = (ConstraintLayout) bindings[0];
        this.interstitialLayout.setTag((Object) null);
        this.setRootTag(root);
        // Runs last because the views must already be assigned and untagged when the rebind
        // executes.
        this.invalidateAll();
    }
}
