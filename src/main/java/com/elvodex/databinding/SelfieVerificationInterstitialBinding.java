/*
 * Binds a selfie-verification dialog to a SelfieInterstitialViewModel. The verifyMe button's text
 * follows the view model's state flow, and the verifyMe and later buttons dispatch actions back to
 * the model. Three dirty bits drive executeBindings: bit 1 when the observed StateFlow emits, bit
 * 2 when setViewModel swaps the model, and bit 4 from invalidateAll. Each pass re-reads
 * getState(), re-registers that flow as local field 0, and writes getCtaText() into verifyMe.
 * Clicks go through ClickCallback objects into onClick, which maps source 1 to CTATapped and
 * source 2 to TryLater.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class SelfieVerificationInterstitialBinding extends DialogSelfieVerificationInterstitialBinding
        implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback360;
    private final android.view.View.OnClickListener mCallback361;
    private long mDirtyFlags = -1L;

    public SelfieVerificationInterstitialBinding(DataBindingComponent bindingComponent, @NonNull
                                                 View root) {
        // The array has five slots. Slot 0 is the root, slots 1 and 2 are the tagged button and
        // text view, and slots 3 and 4 are the ViewPager and TabLayout registered by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelfieVerificationInterstitialBinding(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which executeBindings fills with the
        // state flow and onFieldChange checks.
        super(bindingComponent, root, 1
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
        );

        this.later.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verifyMe.setTag(null);

        setRootTag(root);
        // Source 2 is later attached to the later view and source 1 to verifyMe, which is how
        // onClick tells the two buttons apart.
        mCallback361 = new ClickCallback(this, 2);
        mCallback360 = new ClickCallback(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both the mask 7 test and the mask 4 test in executeBindings, so
            // a full invalidation both sets the text and wires the listeners.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the StateFlow registered in executeBindings. Any other field ID
                // is ignored and returns false.
                return onStateChanged((StateFlow<SelfieVerificationInterstitialState>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(StateFlow<SelfieVerificationInterstitialState> viewModelState, int fieldId) {
        // Only field ID 0 marks the binding dirty. Returning true tells the binding framework that
        // a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 means the state changed. After an emission the flags go from 0 to 1: the mask
            // 7 test re-reads the CTA text, and the mask 4 test skips rewiring the listeners.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(SelfieInterstitialViewModel viewmodel) {
        // The model is stored before the flag is raised, so the rebind this method schedules reads
        // the new model.
        this.mViewModel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of this binding are told the view-model property changed before the rebind is
        // requested.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // A null view model turns the tap into a no-op instead of a dispatch.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 belongs to the later view, so its tap sends TryLater.
                    viewModel.dispatch(com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.TryLater.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 belongs to verifyMe, so its tap sends CTATapped.
                    viewModel.dispatch(com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.CTATapped.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a flag raised during this pass
            // triggers another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getState()
        StateFlow<SelfieVerificationInterstitialState> viewModelGetState = null;
        // viewModel.getState().getValue().getCtaText()
        java.lang.String viewModelGetStateGetValueGetCtaText = null;
        // viewModel
        com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel viewModel = mViewModel;
        // viewModel.getState().getValue()
        com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState viewModelGetStateGetValue = null;

        // Mask 7 covers all three bits, so a state emission, a view-model swap or a full
        // invalidation each recompute the text.
        if ((dirtyFlags & 7) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The flow is fetched fresh on each pass, so a swapped view model's flow replaces
                // the old one in the registration below.
                viewModelGetState = viewModel.getState();
            }
            // registered even when null so a previous state is unregistered
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetState);


            // Each read is null-guarded, so a null view model gives a null flow, then a null
            // state, then null text. That null is still applied to verifyMe at the end.
            if (viewModelGetState != null) {
                // read viewModel.getState().getValue()
                viewModelGetStateGetValue = viewModelGetState.getValue();
            }


            if (viewModelGetStateGetValue != null) {
                // read viewModel.getState().getValue().getCtaText()
                viewModelGetStateGetValueGetCtaText = viewModelGetStateGetValue.getCtaText();
            }
        }
        // Bit 4 is set only by invalidateAll, so state emissions and setViewModel never re-attach
        // the listeners.
        if ((dirtyFlags & 4) != 0) {

            this.later.setOnClickListener(mCallback361);
            this.verifyMe.setOnClickListener(mCallback360);
        }
        if ((dirtyFlags & 7) != 0) {

            // This runs whenever any of the three bits is set, and a null text from the guarded
            // chain is passed through unchanged.
            TextViewBindingAdapter.setText(this.verifyMe, viewModelGetStateGetValueGetCtaText);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries fill slots 3 and 4, which the private constructor casts to ViewPager and
        // TabLayout.
        sViewsWithIds.put(2131362681, 3);
        sViewsWithIds.put(2131363926, 4);
    }
}
