/*
 * Binds a birthday-capture screen whose date entry comes from two included layouts, each a nested
 * binding that receives the same view model. executeBindings reads the view model's StateFlow into
 * the continue button's enabled flag and the progress bar's visibility. It also installs one click
 * callback that dispatches ContinueTapped, then runs the nested bindings. Dirty bits are 0x2 for a
 * state emission, 0x8 for a new view model and 0x10 for full invalidation, while the
 * nested-binding change handlers set 0x1 and 0x4. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each forward to the two nested bindings so they stay in step with the parent.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.R;
import com.aa.swipe.capturebirthday.model.CaptureBirthdayState;
import com.aa.swipe.mvi.vm.MviViewModel;

import kotlinx.coroutines.flow.StateFlow;

import app.ui.ViewStyler;

public class FragmentCaptureBirthdayBindingImpl extends com.elvodex.databinding.CaptureBirthdayBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Eight binding slots. The LinearLayout at slot 1 includes the two date layouts, which
        // mapBindings places at slots 5 and 6.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
            new String[]{"date_ddmmyyyy", "date_mmddyyyy"},
            new int[]{5, 6},
            new int[]{R.layout.date_ddmmyyyy, R.layout.date_mmddyyyy});
    }
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // Slot 7 is a view with an id but no expressions.
        VIEWS_WITH_IDS.put(R.id.front_image_placeholder, 7);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout contentLayout;
    private final android.view.View.OnClickListener continueButtonCallback;

    // dirty flag
    private long dirtyFlags = -1L;

    public FragmentCaptureBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings
        (bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentCaptureBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Three local fields, matching the ids 0 to 2 that onFieldChange dispatches on.
        super(bindingComponent, view, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.Button) bindings[3]
                , (com.elvodex.databinding.BirthdayCaptureBinding) bindings[5]
                , (com.elvodex.databinding.DateMmddyyyyBinding) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );

        // executeBindings calls getViewStyler on the binding component, so a component without one
        // fails here instead of at the first bind.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.continueButton.setTag(null);
        // Marks the nested bindings as contained in this one, so their rebind requests go through
        // this binding and executeBindingsOn can run them.
        setContainedBinding(this.dateDmy);
        setContainedBinding(this.dateMdy);
        this.label.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(view);
        this.continueButtonCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts, since that work only runs from this
        // binding's executeBindings.
        if (dateDmy.hasPendingBindings()) {
            return true;
        }
        if (dateMdy.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but it is part of every mask tested in executeBindings (0x1a,
            // 0x18, 0x10), so all views are written.
            dirtyFlags = 0x10L;
        }
        dateDmy.invalidateAll();
        dateMdy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDateDmyViewModel((com.elvodex.databinding.BirthdayCaptureBinding) object, fieldId);
            case 1 :
                // Slot 1 is the state flow registered in executeBindings; field id 0 is the
                // whole-object change.
                return onChangeStateLiveData((StateFlow<CaptureBirthdayState>) object, fieldId);
            case 2 :
                return onChangeDateMdyViewModel((com.elvodex.databinding.DateMmddyyyyBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner so their own flow registrations follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.dateDmy.setLifecycleOwner(lifecycleOwner);
        this.dateMdy.setLifecycleOwner(lifecycleOwner);
    }
    public final boolean onChangeDateDmyViewModel(BirthdayCaptureBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeDateMdyViewModel(DateMmddyyyyBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStateLiveData(StateFlow<CaptureBirthdayState> StateLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Only one callback (id 1) exists, so sourceId is not checked; a null view model drops the
        // tap.
        MviViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(com.aa.swipe.capturebirthday.model.CaptureBirthdayAction.ContinueTapped.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel viewModel = mViewModel;
        // data.loadingVisibility
        int dataCitBirthdayStateLoadingVisibility = 0;
        // data.continueEnabled
        boolean dataCitBirthdayStateContinueEnabled = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // viewModel state flow
        StateFlow<CaptureBirthdayState> vmData = null;
        // current state
        CaptureBirthdayState data = null;

        // 0x1a is 0x2, 0x8 or 0x10: a state emission, a new view model or a full invalidation. For
        // example, a state emission sets 0x2, which passes this test but not 0x18, so the button
        // and progress bar update while the nested bindings keep their model.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
                vmData = viewModel.getState();
            }
            // Called even with a null flow, so that slot 1 stops holding any flow taken from an
            // earlier view model.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmData);

            if (vmData != null) {
                data = vmData.getValue();
            }

            // With no state the defaults stand: the button is disabled and visibility is 0, which
            // is View.VISIBLE.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataCitBirthdayStateLoadingVisibility = data.getLoadingVisibility();
                dataCitBirthdayStateContinueEnabled = data.getContinueEnabled();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.continueButton.setOnClickListener(continueButtonCallback);
            // Runs only on full invalidation, as neither call depends on model data.
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.label, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.continueButton.setEnabled(dataCitBirthdayStateContinueEnabled);
            this.progressIndicator.setVisibility(dataCitBirthdayStateLoadingVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.dateDmy.setViewModel(viewModel);
            this.dateMdy.setViewModel(viewModel);
        }
        // The nested bindings run last so they see the view model pushed just above.
        executeBindingsOn(this.dateDmy);
        executeBindingsOn(this.dateMdy);
    }
}
