/*
 * Binds the capture-seeking screen's layout to a CaptureSeekingViewModel. It checks one of three
 * gender radio buttons from the selected seek gender in the view model's state flow, and shows or
 * hides the both option. It enables the continue button once any gender is selected, and sends
 * continue clicks to the view model as a ContinueCtaSelected action. Setters and flow emissions
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the object lock and updates only the views each bit covers. The constructor ends with
 * invalidateAll, so the first pass attaches the click listener and styles the prompt.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

import app.ui.ViewStyler;

import com.aa.swipe.R;
import com.aa.swipe.captureseeking.model.CaptureSeekingAction;
import com.aa.swipe.captureseeking.model.CaptureSeekingState;
import com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.network.domains.profile.model.Gender;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class CaptureSeekingBinding extends CaptureSeekingFragmentBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6, 7 and 8 of the bindings array for views found by id; unlike the
     * other views, these three get no setTag(null) in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_guideline, 6);
        sViewsWithIds.put(R.id.capture_seeking_gender_radio_group, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    /**
     * The only click handler, built with source id 1, which routes continue-button clicks back
     * into onClick; it is attached to the button only in a pass that carries the invalidate-all
     * bit.
     */
    private final android.view.View.OnClickListener mCallback13;

    // Local field id of viewModel.seekGenderState
    private static final int VIEWMODEL_SEEKGENDERSTATE = 0;

    /**
     * Pending-change bits: 0x1 means the observed state flow emitted, 0x2 means a new view model
     * was set, and 0x4 means everything must be rebound. Starting at -1 marks every bit dirty
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    public CaptureSeekingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Finds the nine views of the inflated layout, indices 0 to 8, and passes them to the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CaptureSeekingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 1 gives one observation slot, used for the state flow; each
            // array slot is cast to the view type the base class expects, with index 0 as the root
            // container.
            super(bindingComponent, root, 1
        , (android.widget.RadioButton) bindings[4],
        (android.widget.RadioButton) bindings[2],
        (android.widget.RadioGroup) bindings[7],
        (android.widget.RadioButton) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (android.widget.Button) bindings[5],
        (android.widget.ProgressBar) bindings[8],
        (android.widget.TextView) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Throws at construction when the binding component is missing, because executeBindings
        // calls getViewStyler on mBindingComponent to style the prompt.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that were used to locate these views while the layout was mapped.
        this.captureSeekingGenderBothRadioButton.setTag(null);
        this.captureSeekingGenderManRadioButton.setTag(null);
        this.captureSeekingGenderWomanRadioButton.setTag(null);
        this.continueButton.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickCallback(this, 1);
        // Marks every binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since every check in
                // executeBindings (0x7, 0x6, 0x4) includes that bit, so any earlier pending bits
                // are covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit awaits executeBindings, which resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CaptureSeekingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit 0x2, so the next pass re-reads the both-option visibility
            // and re-registers on the new model's state flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the state flow registered in executeBindings, is the only observed field;
        // any other id reports no change.
        switch (localFieldId) {
            case VIEWMODEL_SEEKGENDERSTATE :
                return onSeekGenderChanged((StateFlow<CaptureSeekingState>) object, fieldId);
        }
        return false;
    }
    private boolean onSeekGenderChanged(StateFlow<CaptureSeekingState> SeekGender, int fieldId) {
        // Only field id 0 sets the state bit 0x1 and returns true to ask for a rebind; other ids
        // are ignored.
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

    /**
     * Ignores sourceId because only one callback exists. It reads mViewModel into a local once, so
     * the null check and the dispatch use the same reference; with no view model the click does
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CaptureSeekingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(CaptureSeekingAction.ContinueCtaSelected.INSTANCE);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so changes flagged while the views
        // are being updated wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isDisplaySeekingGenderBothOption()
        boolean viewModelIsDisplaySeekingGenderBothOption = false;
        // viewModel
        CaptureSeekingViewModel viewModel = mViewModel;
        // viewModel.isDisplaySeekingGenderBothOption() ? View.VISIBLE : View.GONE
        int viewModelIsDisplaySeekingGenderBothOptionViewVISIBLEViewGONE = 0;
        // viewModel.seekGenderState.getValue().selectedSeekGender  == BOTH
        boolean viewModelSeekGenderStateSelectedSeekGenderBOTH = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.seekGenderState
        StateFlow<CaptureSeekingState> viewModelSeekGenderState = null;
        // viewModel.seekGenderState.getValue()
        CaptureSeekingState viewModelSeekGenderState1 = null;
        // viewModel.seekGenderState.getValue().selectedSeekGender
        Gender viewModelSeekGenderStateSelectedSeekGender = null;
        // viewModel.seekGenderState.getValue().selectedSeekGender  == MALE
        boolean viewModelSeekGenderStateSelectedSeekGenderMALE = false;
        // viewModel.seekGenderState.getValue().selectedSeekGender != null ? true : false
        boolean viewModelSeekGenderStateGetValue = false;
        // viewModel.seekGenderState.getValue().selectedSeekGender  == FEMALE
        boolean viewModelSeekGenderStateSelectedSeekGenderFEMALE = false;

        // Mask 0x7 covers the state, view-model and invalidate-all bits, so any of them forces the
        // state to be re-read. With no view model or no state value, the gender stays null, every
        // radio check is false and continue is disabled.
        if ((dirtyFlags & 0x7L) != 0) {

            // The both-option visibility depends only on the view model, so it is recomputed for
            // bits 0x2 or 0x4 and not for a state emission alone. Example: an emission leaves
            // dirtyFlags at 0x1, 0x1 & 0x6 is 0, and the visibility stays as it was.
            if ((dirtyFlags & 0x6L) != 0) {
                    // viewModel
                    viewModel = mViewModel;

                    // viewModel.isDisplaySeekingGenderBothOption()
                    viewModelIsDisplaySeekingGenderBothOption = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = false;

                    // Without a view model the flag stays false, so the both option becomes GONE.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // read viewModel.isDisplaySeekingGenderBothOption()
                        viewModelIsDisplaySeekingGenderBothOption = viewModel.isDisplaySeekingGenderBothOption();
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIsDisplaySeekingGenderBothOption) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                    // viewModel.isDisplaySeekingGenderBothOption() ? View.VISIBLE : View.GONE
                    viewModelIsDisplaySeekingGenderBothOptionViewVISIBLEViewGONE = viewModelIsDisplaySeekingGenderBothOption ? android.view.View.VISIBLE : android.view.View.GONE;
            }

                // viewModel.seekGenderState
                viewModelSeekGenderState = null;
                // The local was reset to null just above, so a missing view model yields no flow.
                if (viewModel != null) {
                    // read viewModel.seekGenderState
                    viewModelSeekGenderState = viewModel.getState();
                }
                // Points observation slot 0 at the current flow and drops any previously observed
                // one; emissions from the registered flow return through onFieldChange with local
                // id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, VIEWMODEL_SEEKGENDERSTATE, viewModelSeekGenderState);

                if (viewModelSeekGenderState != null) {
                    // read viewModel.seekGenderState.getValue()
                    viewModelSeekGenderState1 = viewModelSeekGenderState.getValue();
                }

                // A null state value leaves the selected gender null, which unchecks all three
                // buttons below.
                if (viewModelSeekGenderState1 != null) {
                    // read viewModel.seekGenderState.getValue().selectedSeekGender
                    viewModelSeekGenderStateSelectedSeekGender = viewModelSeekGenderState1.getSelectedSeekGender();
                }

                // read viewModel.seekGenderState.getValue().selectedSeekGender  == BOTH
                viewModelSeekGenderStateSelectedSeekGenderBOTH = (viewModelSeekGenderStateSelectedSeekGender) == (Gender.BOTH);

                // read viewModel.seekGenderState.getValue().selectedSeekGender  == MALE
                viewModelSeekGenderStateSelectedSeekGenderMALE = (viewModelSeekGenderStateSelectedSeekGender) == (Gender.MALE);

                // read viewModel.seekGenderState.getValue().selectedSeekGender != null ? true : false
                viewModelSeekGenderStateGetValue = (viewModelSeekGenderStateSelectedSeekGender) != (null) ? true : false;

                // read viewModel.seekGenderState.getValue().selectedSeekGender  == FEMALE
                viewModelSeekGenderStateSelectedSeekGenderFEMALE = (viewModelSeekGenderStateSelectedSeekGender) == (Gender.FEMALE);
        }
        // Writes the visibility only when the view model changed or everything is invalidated,
        // matching the 0x6 check where it was computed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.captureSeekingGenderBothRadioButton.setVisibility(viewModelIsDisplaySeekingGenderBothOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each button is checked only when the gender equals its constant. For example, a
            // selected MALE checks the man button, unchecks the other two and enables continue
            // because the gender is non-null.
            CompoundButtonBindingAdapter.setChecked(this.captureSeekingGenderBothRadioButton, viewModelSeekGenderStateSelectedSeekGenderBOTH);
            CompoundButtonBindingAdapter.setChecked(this.captureSeekingGenderManRadioButton, viewModelSeekGenderStateSelectedSeekGenderMALE);
            CompoundButtonBindingAdapter.setChecked(this.captureSeekingGenderWomanRadioButton, viewModelSeekGenderStateSelectedSeekGenderFEMALE);
            this.continueButton.setEnabled(viewModelSeekGenderStateGetValue);
        }
        // Runs only for the invalidate-all bit 0x4, so the click listener and the prompt typeface
        // are applied once per full invalidation, not on each state emission.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setDebouncedClickListener(this.continueButton, mCallback13);
            // Goes through the binding component whose presence the constructor already checked.
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
        }
    }
}
