/*
 * Binds a gender capture screen, whose layout has several root views, to its view model's state
 * flow. An emission or a new view model sets a dirty bit. executeBindings() then re-registers the
 * flow, reads loadingVisible, and swaps the content container and progress bar between visible and
 * gone. On a full rebind it also attaches the radio group listener and styles the prompt through
 * the binding component's ViewStyler. Checking a radio button dispatches an action that carries
 * the checked id to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.ViewStyler;

import com.aa.swipe.capturegender.model.CaptureGenderAction;
import com.aa.swipe.capturegender.model.CaptureGenderState;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;
import com.aa.swipe.generated.callback.CheckedChangeCallback2;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class ContentCaptureGenderBindingImpl extends CaptureGenderBinding
    implements CheckedChangeCallback2.CheckedChangeCallbackListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created in the constructor and attached to the radio group only on full rebinds.
     */
    private final RadioGroup.OnCheckedChangeListener mCallback406;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ProgressBar mboundView4;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentCaptureGenderBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Maps five slots across the root views: 0 and 1 are the root and content layouts, 2 the
        // prompt, 3 the radio group and 4 the progress bar.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 5, sIncludes, sViewsWithIds));
    }

    private boolean onStateChanged(StateFlow<CaptureGenderState> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 marks that the observed state emitted; returning true makes the base
                // binding request a rebind.
                mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with bit 4, which also passes the 7 mask, so the next pass
            // performs every step.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(CaptureGenderViewModel capturegenderviewmodel) {
        mViewModel = capturegenderviewmodel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        // Notifies listeners of this bindable property, then schedules the rebind.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, RadioGroup radiogroup, int checkedId) {
        MviViewModel capturegenderviewmodel = mViewModel;
        // With no view model the checked change is dropped; sourceId is not read because only one
        // callback exists.
        if (capturegenderviewmodel != null) {
            CaptureGenderAction.OnGenderIdentityOptionChecked.createRadioButtonChecked(checkedId);
            capturegenderviewmodel.dispatch(CaptureGenderAction.OnGenderIdentityOptionChecked.createRadioButtonChecked(checkedId));
        }
    }

    // Dirty bits: 1 = state flow, 2 = view model, 4 = full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MviViewModel capturegenderviewmodel = mViewModel;
        boolean loadingVisible;
        boolean contentVisible;
        if ((7L & dirtyFlags) != 0L) {
            CaptureGenderState capturegenderstate = null;
            StateFlow stateFlow;
            if (capturegenderviewmodel != null) {
                stateFlow = capturegenderviewmodel.getState();
            } else {
                stateFlow = null;
            }
            // Points local field 0 at the current flow, or clears the registration when there is
            // none.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                capturegenderstate = (CaptureGenderState) stateFlow.getValue();
            }
            if (capturegenderstate != null) {
                loadingVisible = capturegenderstate.getLoadingVisible();
            } else {
                loadingVisible = false;
            }
            // Exactly one of the two views shows: loadingVisible true shows the progress bar and
            // hides the content, and with no state loadingVisible is false, so the content shows.
            contentVisible = !loadingVisible;
        } else {
            loadingVisible = false;
            contentVisible = false;
        }
        if ((dirtyFlags & 4L) != 0L) {
            captureSelfGenderRadioGroup.setOnCheckedChangeListener(mCallback406);
            // Needs a binding component that can provide a ViewStyler.
            mBindingComponent.getViewStyler().applyBoldTypeface(prompt, false);
        }
        if ((7L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(mboundView1, contentVisible);
            ViewExtensionsKt.setVisibleOrGone(mboundView4, loadingVisible);
        }
    }

    private ContentCaptureGenderBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] becomes the base root; one local field is observed, the state flow.
        super(bindingComponent, views[0], 1, (RadioGroup) bindings[3], (TextView) bindings[2]);
        // The all-ones value is replaced by invalidateAll() at the end of this constructor, so
        // binding starts from bit 4 alone.
        mDirtyFlags = -1L;
        // Stops construction when no binding component is supplied, since full rebinds call its
        // getViewStyler().
        ensureBindingComponentIsNotNull(ViewStyler.class);
        captureSelfGenderRadioGroup.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (ProgressBar) bindings[4];
        mboundView4.setTag(null);
        prompt.setTag(null);
        // Tags every root view as belonging to this binding.
        setRootTag(views);
        mCallback406 = new CheckedChangeCallback2(this, 1);
        invalidateAll();
    }

}
