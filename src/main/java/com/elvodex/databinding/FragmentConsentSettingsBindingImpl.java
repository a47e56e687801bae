/*
 * Drives a consent settings screen from two view models. ConsentMainViewModel decides whether the
 * two buttons are shown and enabled, and ConsentSettingsViewModel's state flow decides the
 * visibility of the progress bar and of the content. Each source has its own dirty bit: 0x1 for a
 * state emission, 0x2 for the consent model, 0x4 for the settings model and 0x8 for a full rebind.
 * executeBindings tests masks of these bits so only views that depend on changed bits are
 * rewritten, and the fixed heading text and button listeners are set only on a full rebind. Button
 * taps dispatch AllowAll or RefuseAll to the settings view model.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class FragmentConsentSettingsBindingImpl extends FragmentConsentSettingsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by id and placed at indices 6, 7 and 8, which go to the superclass
     * fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.aa.swipe.R.id.consent_content_footer_bottom_space, 6);
        sViewsWithIds.put(com.aa.swipe.R.id.consent_content_footer_buttons_space, 7);
        sViewsWithIds.put(com.aa.swipe.R.id.consent_settings_content_buttons_container, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentConsentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 5 are the views held here, 6 to 8 are the id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConsentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 6, 8, 7 follows the superclass constructor's parameters, not the index order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback1 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xa, 0xd and 0x8 masks, so a full rebind rewrites every
                // view.
                mDirtyFlags = 0x8L;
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
    public void setConsentViewModel(com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel ConsentViewModel) {
        this.mConsentViewModel = ConsentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners using the consent view model variable's id; the settings view model
        // uses a different id below.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.consent.settings.model.ConsentSettingsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.consent.settings.model.ConsentSettingsState> ViewModelState, int fieldId) {
        // field id 0 stands for a change of the whole state object
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is only inside the 0xd mask, so a state emission refreshes just the
                    // progress and content visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the ids given to ClickCallback in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;

                // With no settings view model the tap is ignored.
                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.consent.settings.model.ConsentSettingsAction.RefuseAll.INSTANCE);
                }
                break;
            }
            case 1: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.consent.settings.model.ConsentSettingsAction.AllowAll.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // consentViewModel
        com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel consentViewModel = mConsentViewModel;
        // consentViewModel.consentEnabled
        boolean consentViewModelConsentEnabled = false;
        // visibleConsentEnabled
        int visibleConsentEnabled = 0;
        // viewModel
        com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
        // viewModel.state
        kotlinx.coroutines.flow.StateFlow viewModelState = null;
        // viewModel.state.getLoadingVisibility
        int viewModelStateGetLoadingVisibility = 0;
        // viewModel.state.getContentVisibility
        int viewModelStateGetContentVisibility = 0;
        // viewModel.state
        com.aa.swipe.consent.settings.model.ConsentSettingsState viewModelStateValue = null;

        // 0xa is 0x2 | 0x8, so this runs for a new consent model or a full rebind. A lone state
        // emission gives 0x1 & 0xa = 0 and skips it.
        if ((dirtyFlags & 0xaL) != 0) {
            if (consentViewModel != null) {
                consentViewModelConsentEnabled = consentViewModel.isConsentEnabled();
            }

            // 0x20 and 0x10 lie above every mask tested below, so they record which branch was
            // taken without changing which views are written.
            if((dirtyFlags & 0xaL) != 0) {
                if(consentViewModelConsentEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // 0 is View.VISIBLE; when consent is disabled both buttons are set to GONE.
                if (consentViewModelConsentEnabled) {
                    visibleConsentEnabled = 0;
                }
                else {
                    visibleConsentEnabled = android.view.View.GONE;
                }
        }
        // 0xd is 0x1 | 0x4 | 0x8. For example, setConsentViewModel alone sets 0x2, and 0x2 & 0xd =
        // 0, so the state is not re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Passing null drops the subscription to a previous model's flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = ((com.aa.swipe.consent.settings.model.ConsentSettingsState) viewModelState.getValue());
                }

                // With no state both visibilities stay 0, which is View.VISIBLE, so the progress
                // bar and the content are both shown.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getLoadingVisibility
                    viewModelStateGetLoadingVisibility = viewModelStateValue.getLoadingVisibility();
                    // read viewModel.state.getContentVisibility
                    viewModelStateGetContentVisibility = viewModelStateValue.getContentVisibility();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelStateGetLoadingVisibility);
            this.mboundView2.setVisibility(viewModelStateGetContentVisibility);
        }
        // Only a full rebind composes the heading, by formatting one string resource into another,
        // and attaches the two button listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3,
                   java.lang.String.format(mboundView3.getResources().getString(2131952131),
                   mboundView3.getResources().getString(2131951812))
            );
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // The buttons are disabled as well as hidden when consent is off, so a GONE button cannot
        // act on a tap.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setVisibility(visibleConsentEnabled);
            this.mboundView4.setEnabled(consentViewModelConsentEnabled);
            this.mboundView5.setVisibility(visibleConsentEnabled);
            this.mboundView5.setEnabled(consentViewModelConsentEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
