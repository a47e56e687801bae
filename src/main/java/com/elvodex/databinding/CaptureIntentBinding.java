/*
 * Binds the capture-intent screen's continue button and progress indicator to the state flow of a
 * view model. Setting the view model, or an emission from its state flow, sets dirty bits and
 * requests a rebind. executeBindings then reads the current state once and applies the enabled
 * flag, text color and visibility to the views. Button clicks pass through a ClickCallback to
 * onClick, which dispatches an action to the same view model. The bits in mDirtyFlags are shared
 * by every method: 0x1 means the state emitted, 0x2 means the view model was replaced, and 0x4
 * means a full invalidation.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.onboarding.intent.model.CaptureIntentAction;
import com.aa.swipe.onboarding.intent.model.CaptureIntentState;
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class CaptureIntentBinding extends CaptureDatingBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Maps views that have no binding expression, by their view ids as they stand, to slots 3 to 5
     * of the bindings array, so mapBindings can place them there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362089, 3);
        sViewsWithIds.put(2131362092, 4);
        sViewsWithIds.put(2131362091, 5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener mCallback128;

    public CaptureIntentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns six views, indexed in the order the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    private CaptureIntentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which the state flow occupies as local field 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (Button) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the tags removes the markers mapBindings used to locate these bound views.
        this.captureDatingContinue.setTag(null);
        this.progressIndicator.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick, which ignores it because there is only this one
        // callback.
        this.mCallback128 = new ClickCallback(this, 1);
        // Schedules the first binding pass so the views reflect a default state even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    public void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MviViewModel captureIntentViewModel = this.mCaptureIntentViewModel;
        boolean androidContinueEnabled = false;
        int androidProgressIndicatorVisibility;
        int androidContinueEnabledBackgroundBrandDefaultBactivityAndroidColorBackgroundFg2;

        // Any of the three bits means the state must be read again. For example, an emission alone
        // leaves dirtyFlags at 0x1, which passes this check but not the 0x4 check below.
        if ((dirtyFlags & 0x7L) != 0) {
            final StateFlow<CaptureIntentState> continueState = (captureIntentViewModel != null) ? captureIntentViewModel.getState() : null;
            // Puts the current flow in slot 0 and drops any listener on an earlier flow, so later
            // emissions reach onFieldChange with localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, continueState);
            final CaptureIntentState continueStateValue = (continueState != null) ? continueState.getValue() : null;
            if (continueStateValue != null) {
                androidProgressIndicatorVisibility = continueStateValue.getProgressIndicatorVisibility();
                androidContinueEnabled = continueStateValue.getContinueEnabled();
            } else {
                // With no state yet, visibility 0 is View.VISIBLE and continue stays false, so the
                // indicator shows and the button stays disabled.
                androidProgressIndicatorVisibility = 0;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= androidContinueEnabled ? 0x10L : 0x8L;
            }
            // text color follows the enabled state of the continue button
            androidContinueEnabledBackgroundBrandDefaultBactivityAndroidColorBackgroundFg2 = getColorFromResource(this.captureDatingContinue, androidContinueEnabled ? 2131101141 : 2131101142);
        } else {
            androidProgressIndicatorVisibility = 0;
            androidContinueEnabledBackgroundBrandDefaultBactivityAndroidColorBackgroundFg2 = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.captureDatingContinue.setEnabled(androidContinueEnabled);
            this.captureDatingContinue.setTextColor(androidContinueEnabledBackgroundBrandDefaultBactivityAndroidColorBackgroundFg2);
            this.progressIndicator.setVisibility(androidProgressIndicatorVisibility);
        }
        // Only a full invalidation sets 0x4, so the debounced listener is attached once per
        // invalidateAll, not on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            {
                ViewExtensionsKt.setDebouncedClickListener(this.captureDatingContinue, mCallback128);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the 0x4 left by the constructor.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x4 alone passes both the 0x7 and 0x4
            // checks, so the next pass redoes everything.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContinueStateChanged((StateFlow<CaptureIntentState>) object, fieldId);
        }
        return false;
    }
    public final boolean onContinueStateChanged(StateFlow<CaptureIntentState> object, int fieldId) {
        // Only whole-object notifications set bit 0x1. Any other field id returns false, meaning
        // nothing was marked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCaptureIntentViewModel(CaptureIntentViewModel captureIntentViewModel) {
        // Bit 0x2 makes the next pass call getState() on the new model and move the slot-0
        // registration to its flow.
        this.mCaptureIntentViewModel = captureIntentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        final MviViewModel captureIntentViewModel = this.mCaptureIntentViewModel;

        // If no view model is set yet, the click is dropped.
        if (captureIntentViewModel != null) {
            captureIntentViewModel.dispatch(CaptureIntentAction.ContinueButtonSelected.INSTANCE);
        }
    }
}
