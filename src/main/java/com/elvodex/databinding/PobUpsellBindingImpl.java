/*
 * Binds an upsell sheet to a view model: it observes the view model's state flow, shows the
 * state's header image and title, and dispatches yes or no actions when the two buttons are
 * tapped. The state flow is the single observed local field and sets bit 0x1 of mDirtyFlags,
 * invalidateAll sets 0x4, and executeBindings reads the state when any of the low three bits is
 * set. Click listeners are installed only on a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.onboarding.upsell.model.POBUpsellAction;
import com.aa.swipe.onboarding.upsell.model.POBUpsellState;

import kotlinx.coroutines.flow.StateFlow;

public class PobUpsellBindingImpl extends FeaturesSheetBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; four views with ids but no expressions fill slots 5 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363378, 5);
        sViewsWithIds.put(2131362462, 6);
        sViewsWithIds.put(2131362544, 7);
        sViewsWithIds.put(2131363263, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback126;
    /**
     * Ids 1 and 2 are attached to ctaYes and ctaNo in executeBindings and mapped to the yes and no
     * actions in onClick.
     */
    private final View.OnClickListener mCallback127;

    public PobUpsellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 found by layout tag, 5 to 8 through the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PobUpsellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the state flow at id 0; bindings[0] is the root layout, kept
        // here as mboundView0 because the base class takes only slots 1 to 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.ctaNo.setTag(null);
        this.ctaYes.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback127 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // mark everything dirty so the first binding pass runs fully
        invalidateAll();
    }

    /**
     * Field id 0 is a new state value; it sets bit 0x1 and returns true, while other ids return
     * false.
     */
    private boolean onChangeViewModelState(StateFlow<POBUpsellState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only this binding's flags count.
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
                // 0x4 is also inside the 0x7 mask, so a full pass both reads the state and
                // installs the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<POBUpsellState>) object, fieldId);
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // A null view model at click time makes the tap do nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatch(POBUpsellAction.YesClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatch(POBUpsellAction.NoClicked.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock so notifications arriving mid-pass schedule a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // translatedState.getHeaderRes()
        java.lang.Integer translatedState_headerRes = null;
        // viewModel
        com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
        // safeUnbox(translatedState.getHeaderRes())
        int ViewBindingAdapterCompatKtgetResId = 0;
        // translatedState
        com.aa.swipe.onboarding.upsell.model.POBUpsellState translatedState = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getState()
        StateFlow viewModelState1 = null;
        // translatedState.getTitle()
        java.lang.String translatedStateTitle = null;

        // Any of the state, view model or full-rebind bits re-reads the view model's state.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.getState()
                viewModelState1 = viewModel.getState();
            }
            // Registers local field 0 on the current state flow, so its emissions reach
            // onChangeViewModelState.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState1);
            if (viewModelState1 != null) {
                // The flow is held as a raw StateFlow, so its value is cast to POBUpsellState.
                translatedState = (POBUpsellState) viewModelState1.getValue();
            }
            // With no view model or no state, headerRes and title stay null; safeUnbox then gives
            // resource id 0.
            if (translatedState != null) {
                // read translatedState.getHeaderRes()
                translatedState_headerRes = translatedState.getHeaderRes();
                // read translatedState.getTitle()
                translatedStateTitle = translatedState.getTitle();
            }
            // read safeUnbox(translatedState.getHeaderRes())
            ViewBindingAdapterCompatKtgetResId = safeUnbox(translatedState_headerRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Debounced listeners: No uses callback id 2 and Yes uses id 1.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.ctaNo, mCallback127);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.ctaYes, mCallback126);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing header reaches setImageResIfValid as resource id 0.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setImageResIfValid(this.image, ViewBindingAdapterCompatKtgetResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, translatedStateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
