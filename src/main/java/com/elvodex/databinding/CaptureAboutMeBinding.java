/*
 * Binds the about-me capture screen to a CaptureAboutMeViewModel. executeBindings reads the view
 * model's state flow and pushes its about-me text and continue-enabled flag into the statement
 * field and the continue button. Input goes the other way: the continue and skip clicks and each
 * after-text-changed edit become actions passed to viewModel.dispatch. A bitmask in mDirtyFlags
 * records what changed (0x1 state emission, 0x2 new view model, 0x4 full invalidation). Setters
 * and flow callbacks only set bits and request a rebind, and executeBindings consumes the bits.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel;
import com.aa.swipe.generated.callback.AfterTextChangedCallback;
import com.aa.swipe.generated.callback.ClickCallback;

public class CaptureAboutMeBinding extends FragmentCaptureAboutMeBinding implements ClickCallback.ClickListener, AfterTextChangedCallback.AfterTextChangedListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into these slots of the bindings array. Each number must equal the
        // index the private constructor casts from bindingsContainer; for example, the loading id
        // goes to slot 8, which is cast to ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_about_me__statement_layout, 5);
        sViewsWithIds.put(R.id.capture_about_me__button_layout, 6);
        sViewsWithIds.put(R.id.capture_about_me__submit_button, 7);
        sViewsWithIds.put(R.id.capture_about_me__loading, 8);
    }
    // listeners
    private final android.view.View.OnClickListener continueClickListener;
    /**
     * Created once in the constructor and attached only on a full invalidation. Each one routes
     * back into onClick or onAfterTextChanged with its own source id.
     */
    private final android.view.View.OnClickListener skipClickListener;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged aboutMeTextWatcher;
    // dirty flag
    private long mDirtyFlags = -1;

    public CaptureAboutMeBinding(androidx.databinding.DataBindingComponent component, @NonNull View parentView) {
        // Nine slots, 0 to 8, matching the highest index the private constructor reads.
        this(component, parentView, mapBindings(component, parentView, 9, sIncludes, sViewsWithIds));
    }

    private CaptureAboutMeBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindingsContainer) {
        // Local field count 1 covers the single observed state flow. executeBindings registers it
        // as local field 0, and onFieldChange routes it through case 0.
        super(component, root, 1, (android.widget.Button) bindingsContainer[3]
            , (com.google.android.material.textfield.TextInputEditText) bindingsContainer[2]
            , (com.google.android.material.textfield.TextInputLayout) bindingsContainer[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingsContainer[5]
            , (android.widget.ProgressBar) bindingsContainer[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingsContainer[0]
            , (android.widget.TextView) bindingsContainer[4]
            , (android.widget.TextView) bindingsContainer[6]
            , (android.widget.TextView) bindingsContainer[1]
            );
        // executeBindings calls mBindingComponent.getViewStyler() on the first pass, so a missing
        // component fails here instead.
        ensureBindingComponentIsNotNull(app.ui.ViewStyler.class);
        this.aboutMeContinueButton.setTag(null);
        this.aboutMeStatement.setTag(null);
        this.rootContainer.setTag(null);
        this.skip.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.continueClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.skipClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.aboutMeTextWatcher = new com.aa.swipe.generated.callback.AfterTextChangedCallback(this, 1);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x4 alone still passes the 0x7
                // mask, so a full pass both re-reads the state and attaches the listeners and the
                // title typeface.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch(localFieldId) {
              case 0 :
                 // Local field 0 is the state flow registered in executeBindings; any other id is
                 // not observed here and returns false.
                 return onAboutMeChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.captureaboutme.model.CaptureAboutMeState>) object, fieldId);
            }
        return false;
    }
    private boolean onAboutMeChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.captureaboutme.model.CaptureAboutMeState> ViewModelAboutMe, int fieldId) {
        // Only fieldId 0, a change of the flow's value, sets bit 0x1. Returning true lets the base
        // class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CaptureAboutMeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new view model's state flow and move the slot
            // 0 registration to it. For example, on the first bind the flags are 0x4 | 0x2 = 0x6,
            // so the pass does both that and the listener setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // mViewModel is read at click time, so a click before any view model is set is
                // dropped instead of throwing.
                com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.captureaboutme.model.CaptureAboutMeAction.ContinueTapped.INSTANCE);
                }
                break;
            }
            case 3: {
                com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.captureaboutme.model.CaptureAboutMeAction.SkipTapped.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public final void onAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel viewModel = mViewModel;
        // UpdateAboutMe.updateAboutMe((Editable) callbackArg_0)
        com.aa.swipe.captureaboutme.model.CaptureAboutMeAction viewModelUpdateAboutMeUpdateAboutMeCallbackArg_0 = null;


        // A text change with no view model set is ignored. Otherwise the Editable is wrapped by
        // CaptureAboutMeAction.UpdateAboutMe.updateAboutMe and dispatched.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelUpdateAboutMeUpdateAboutMeCallbackArg_0 = com.aa.swipe.captureaboutme.model.CaptureAboutMeAction.UpdateAboutMe.updateAboutMe(callbackArg_0);

            viewModel.dispatch(com.aa.swipe.captureaboutme.model.CaptureAboutMeAction.UpdateAboutMe.updateAboutMe(callbackArg_0));
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.state.getValue().getContinueEnabled()
        boolean viewModelAboutMeContinueEnabled = false;
        // viewModel.state.getValue().aboutMe
        java.lang.String viewModelAboutMeAboutMe = null;
        com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel viewModel = mViewModel;
        com.aa.swipe.captureaboutme.model.CaptureAboutMeState aboutMe = null;
        // viewModel.state
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.captureaboutme.model.CaptureAboutMeState> viewModelAboutMe = null;

        long dirtyFlagsAnd0x7L = dirtyFlags & 0x7L;
        if (dirtyFlagsAnd0x7L != 0) {


            // With no view model, the flow stays null, the slot 0 registration is dropped and the
            // defaults apply: the button is disabled and the statement text is null.
            if (viewModel != null) {

                viewModelAboutMe = viewModel.getState();
            }
            // Re-registering on every pass that hits 0x7 keeps local field 0 attached to whatever
            // flow the current view model exposes. Emissions then arrive through onAboutMeChanged.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelAboutMe);


            if (viewModelAboutMe != null) {
                // read viewModel.state.getValue()
                aboutMe = viewModelAboutMe.getValue();
            }


            if (aboutMe != null) {
                // read viewModel.state.getValue().aboutMe
                viewModelAboutMeAboutMe = aboutMe.getAboutMe();
                // read viewModel.state.getValue().getContinueEnabled()
                viewModelAboutMeContinueEnabled = aboutMe.getContinueEnabled();
            }
        }

        if (dirtyFlagsAnd0x7L != 0) {
            this.aboutMeContinueButton.setEnabled(viewModelAboutMeContinueEnabled);
            // TextViewBindingAdapter.setText skips a value equal to the text already shown. So
            // when the state echoes a keystroke back, the cursor is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutMeStatement, viewModelAboutMeAboutMe);
        }
        // Only invalidateAll sets bit 0x4. The listeners, the after-text watcher and the
        // bold-typeface call run on a full pass, not on each state emission.
        if ((dirtyFlags & 0x4L) != 0) {
            this.aboutMeContinueButton.setOnClickListener(this.continueClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutMeStatement, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, this.aboutMeTextWatcher, (androidx.databinding.InverseBindingListener)null);
            this.skip.setOnClickListener(this.skipClickListener);
            mBindingComponent.getViewStyler().applyBoldTypeface(this.title, (boolean) false);
        }
    }
}
