/*
 * Binds the brand survey layout to a BrandSurveyViewModel. Setting the view model, or a new
 * emission from its state StateFlow, sets a bit in mDirtyFlags and requests a rebind: 0x1 means a
 * state emission, 0x2 a new view model and 0x4 a full invalidation. executeBindings then copies
 * the state's continue visibility, buttons-enabled and error-visible values onto the continue and
 * skip buttons, the error text and an image. Both buttons get debounced click listeners that route
 * through onClick, which dispatches ContinueClicked or SkipClicked. An included loading layout is
 * held as a child binding, and it is invalidated, checked for pending work, given a lifecycle
 * owner and executed along with this one.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.onboarding.survey.vm.BrandSurveyAction;
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState;
import com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class BrandSurveyFragmentBinding extends BrandSurveyBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots, and the root in slot 0 includes the loading layout into
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] { "brand_survey_loading" }, new int[] { 5 }, new int[] { R.layout.brand_survey_loading });
        // Views that have IDs but no expressions take slots 6 to 11, so mapBindings can place them
        // for the base class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.view_brand_survey_content_info, 7);
        sViewsWithIds.put(R.id.view_brand_selection_layout_select_one, 8);
        sViewsWithIds.put(R.id.view_brand_selection_select_one_text, 9);
        sViewsWithIds.put(R.id.view_brand_selection_select_one_rv, 10);
        sViewsWithIds.put(R.id.view_brand_survey_collapsed_toolbar, 11);
    }
    // views
    @NonNull
    private final LoadingIndicatorBinding mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback353;
    private final android.view.View.OnClickListener mCallback352;

    public BrandSurveyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-entry array indexed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BrandSurveyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and slot 0 is the view model's state
        // StateFlow.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            );
        // Once the bound views are captured, the layout tags used to locate them are cleared.
        this.brandSurveyContinueButton.setTag(null);
        this.brandSurveyError.setTag(null);
        this.brandSurveySkipButton.setTag(null);
        this.mboundView0 = (LoadingIndicatorBinding) bindings[5];
        // Registering the included binding as contained ties its rebinds to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback353 = new ClickCallback(this, 2);
        mCallback352 = new ClickCallback(this, 1);
        // Marks everything dirty, so the first executeBindings sets every view and installs both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because it passes every mask in executeBindings,
                // so the cleared 0x1 and 0x2 bits are not needed.
                mDirtyFlags = 0x4L;
        }
        // The included loading binding is invalidated too, so a full rebind covers it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state StateFlow, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelStateChanged((StateFlow<BrandSurveyState>) object, fieldId);
        }
        return false;
    }
    /**
     * An emission of the state flow (field id 0) sets bit 0x1 and returns true, which tells the
     * base class to schedule a rebind; other field ids are ignored.
     */
    public final boolean onViewModelStateChanged(StateFlow<BrandSurveyState> ViewModelState, int fieldId) {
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so both observe on one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBrandSurveyViewModel(@Nullable BrandSurveyViewModel BrandSurveyViewModel) {
        this.mBrandSurveyViewModel = BrandSurveyViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the state flow from the new view model and register
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to ClickCallback in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mBrandSurveyViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local; if none is set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(BrandSurveyAction.ContinueClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mBrandSurveyViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(BrandSurveyAction.SkipClicked.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelContinueVisibility = 0;
        boolean viewModelButtonsEnabled = false;
        boolean viewModelSelectErrorVisible = false;
        MviViewModel viewModel = mBrandSurveyViewModel;
        // These defaults apply when the view model or its state is null: visibility 0
        // (View.VISIBLE), buttons disabled and error views gone.
        BrandSurveyState viewModelState = null;

        // Mask 0x7 covers a state emission, a new view model and a full invalidation, and any of
        // them re-reads the state.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.getState()
                StateFlow viewModelState1 = null;

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelState1 = viewModel.getState();
                }

                // Registering slot 0 on every pass keeps the observation on the current view
                // model's flow, so its emissions come back through onViewModelStateChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState1);

                if ((viewModelState1) != (null)) {
                    // getValue takes the flow's current snapshot; later emissions arrive as new
                    // rebinds.
                    viewModelState = (BrandSurveyState) viewModelState1.getValue();
                }


                if ((viewModelState) != (null)) {
                    // read viewModelState.getContinueVisibility()
                    viewModelContinueVisibility = viewModelState.getContinueVisibility();
                    // read viewModelState.getButtonsEnabled()
                    viewModelButtonsEnabled = viewModelState.getButtonsEnabled();
                    // read viewModelState.getSelectErrorVisible()
                    viewModelSelectErrorVisible = viewModelState.getSelectErrorVisible();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.brandSurveyContinueButton.setVisibility(viewModelContinueVisibility);
            this.brandSurveyContinueButton.setEnabled(viewModelButtonsEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.brandSurveyError, viewModelSelectErrorVisible);
            this.brandSurveySkipButton.setEnabled(viewModelButtonsEnabled);
            // The skip button uses the same visibility value and enabled flag as the continue
            // button.
            this.brandSurveySkipButton.setVisibility(viewModelContinueVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView2, viewModelSelectErrorVisible);
        }
        // Listeners are set only on a full invalidation (bit 0x4), such as the one from the
        // constructor, because the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setDebouncedClickListener(this.brandSurveyContinueButton, mCallback352);
            ViewExtensionsKt.setDebouncedClickListener(this.brandSurveySkipButton, mCallback353);
        }
        if (true) {
            // The included loading binding runs its own pending bindings in the same pass.
            executeBindingsOn(mboundView0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
