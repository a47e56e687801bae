/*
 * Binds a view model's StateFlow and skip flag to a screen with a progress bar, prompt, option
 * text, and continue and skip buttons, and turns taps into view model actions. Pending work is a
 * bit mask guarded by the object lock: 0x1 marks a new state emission, 0x2 a new view model, and
 * 0x4 a full refresh. Setters and the flow listener set bits and request a rebind, and
 * executeBindings takes and clears the mask, then updates only the views each bit covers. Click
 * callbacks built in the constructor call back into onClick with a source id that picks the
 * action.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.captureroots.model.CaptureRootsState;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import java.util.List;

import app.ui.ViewStyler;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.text2.ProfileOptionTextKt;

public class CaptureRootsBindingImpl extends CaptureRootsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are found by resource id and stored at these fixed slots, 6
     * and 7, of the bindings array.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_edit_text_container, 6);
        sViewsWithIds.put(R.id.root_edit_text_icon, 7);
    }

    /**
     * The three click callbacks share this binding as their listener and differ only by source id:
     * 2 for continue, 3 for skip and 1 for the option text, as wired in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    @Nullable
    private final android.view.View.OnClickListener mCallback215;


    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor narrows it to
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public CaptureRootsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, with tagged views at 0 to 5 and the id-mapped
        // views at 6 and 7. The private constructor then casts them in the order the superclass
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaptureRootsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the state flow watched through
        // updateStateFlowRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Fails at construction unless the binding component supplies FontBindingAdapters, which
        // executeBindings reaches through mBindingComponent.getViewStyler().
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clearing the tags removes the markers mapBindings used to find these views. The two
        // views looked up by id had none, so they are not touched.
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        this.rootsContinueButton.setTag(null);
        this.rootsEditText.setTag(null);
        this.rootsSkipButton.setTag(null);
        setRootTag(root);
        mCallback216 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback217 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback215 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Sets the mask to 0x4 only and schedules the first pass, which applies the typeface and
        // listeners and reads whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized so the check sees bits written under the same lock by setters and the flow
        // callback.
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
            // This is an assignment rather than an OR, so pending 0x1 or 0x2 bits are dropped.
            // Nothing is lost, because the 0x7 test in executeBindings already covers them when
            // 0x4 is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0, the state flow, is observed; any other slot returns false, so no rebind is
        // flagged.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<CaptureRootsState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<CaptureRootsState> State, int fieldId) {
        // Only a whole-object change marks the state dirty; any other field id returns false and
        // leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.aa.swipe.captureroots.vm.CaptureRootsViewModel Viewmodel) {
        // Bit 0x2 reruns both the state block and the skip-button visibility. The next pass
        // therefore re-reads isSkipVisible and moves the slot 0 registration to the new model's
        // flow.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.aa.swipe.mvi.vm.MviViewModel viewmodel = mViewmodel;



        // The source id picks the action. Each case dispatches only when a view model is set, so
        // taps before setViewmodel, or after it is set to null, do nothing.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.dispatch(com.aa.swipe.captureroots.model.CaptureRootsAction.ContinueCtaSelected.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.dispatch(com.aa.swipe.captureroots.model.CaptureRootsAction.SkipButtonSelected.INSTANCE);
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.dispatch(com.aa.swipe.captureroots.model.CaptureRootsAction.DisplayRootsSelected.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a bit set during this pass
        // survives for the next requested rebind instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        com.aa.swipe.captureroots.vm.CaptureRootsViewModel viewmodel = mViewmodel;
        // viewmodel.isSkipVisible()
        boolean viewmodelIsSkipVisible = false;
        // These defaults apply when there is no view model or state value: continue stays
        // disabled, visibility 0 is View.VISIBLE so the progress bar shows, and bindOptionNames
        // receives null roots.
        boolean stateValueContinueCtaEnabled = false;
        // viewmodel.state
        StateFlow<CaptureRootsState> viewmodelState = null;
        // stateValue.getLoadingVisibility()
        int stateValueLoadingVisibilityInt0 = 0;
        // stateValue
        CaptureRootsState stateValue = null;
        List<ProfileSettingOption> stateValueRoots = null;

        // Mask 0x7 means any of state, view model or full refresh. For example, a state emission
        // alone gives 0x1: it passes this test and the 0x7 view updates but fails 0x6 and 0x4, so
        // skip visibility and listeners are left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            // isSkipVisible is read from the view model, not from the state, so it is refreshed
            // only on 0x2 or 0x4 and never on a state emission alone.
            if ((dirtyFlags & 0x6L) != 0 && viewmodel != null) {
                    // read viewmodel.isSkipVisible()
                    viewmodelIsSkipVisible = viewmodel.isSkipVisible();
            }
            if (viewmodel != null) {
                    // read viewmodel.getState()
                    viewmodelState = viewmodel.getState();
            }
            // Called on every pass through this block, even with a null flow, so slot 0 follows
            // whichever flow the current view model exposes. Its emissions come back through
            // onFieldChange as bit 0x1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelState);
            if (viewmodelState != null) {
                    // read state.getValue()
                    stateValue = viewmodelState.getValue();
            }
            if (stateValue != null) {
                    // read stateValue.getContinueCtaEnabled()
                    stateValueContinueCtaEnabled = stateValue.getContinueCtaEnabled();
                    // read stateValue.getLoadingVisibility()
                    stateValueLoadingVisibilityInt0 = stateValue.getLoadingVisibility();
                    // read stateValue.getRoots()
                    stateValueRoots = stateValue.getRoots();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressIndicator.setVisibility(stateValueLoadingVisibilityInt0);
            this.rootsContinueButton.setEnabled(stateValueContinueCtaEnabled);
            ProfileOptionTextKt.bindOptionNames(this.rootsEditText, stateValueRoots);
        }
        // The typeface and debounced click listeners depend on no variable, so they are applied
        // only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
            ViewExtensionsKt.setDebouncedClickListener(this.rootsContinueButton, this.mCallback216);
            ViewExtensionsKt.setDebouncedClickListener(this.rootsEditText, this.mCallback215);
            ViewExtensionsKt.setDebouncedClickListener(this.rootsSkipButton, this.mCallback217);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.rootsSkipButton, viewmodelIsSkipVisible);
        }
    }
}
