/*
 * Binds a consent prompt layout to a consent view model whose state flow drives two visibilities:
 * a progress bar and a content container. setViewModel and state flow changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots those bits, reads the state, and
 * applies the visibilities. Two click callbacks share onClick and dispatch an accept-all or a
 * personalize action to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.captureconsent.model.ConsentPromptState;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;

public class ConsentPromptBindingImpl extends CaptureConsentBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so mapBindings needs no lookup tables
        // here.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button acceptAllButton;
    @NonNull
    private final Button personalizeButton;
    @NonNull
    private final ProgressBar progressBar;
    private final android.view.View.OnClickListener mPersonalizeClick;
    private final android.view.View.OnClickListener mAcceptAllClick;

    public ConsentPromptBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: root 0, container 1, accept button 2, personalize button
        // 3, progress bar 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConsentPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The 1 is the number of observed local fields: only field 0, the consent state flow.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) object[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.acceptAllButton = (android.widget.Button) object[2];
        this.acceptAllButton.setTag(null);
        this.personalizeButton = (android.widget.Button) object[3];
        this.personalizeButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) object[4];
        this.progressBar.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Callback ids: 1 accept all, 2 personalize; onClick switches on them.
        this.mPersonalizeClick = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.mAcceptAllClick = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    /**
     * Bits: 0x1 consent flow changed, 0x2 view model set, 0x4 full refresh. Every access is made
     * while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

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
            // 0x4 lies inside mask 0x7, so a full refresh re-reads the state and also attaches the
            // click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onConsentStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onConsentStateChanged(kotlinx.coroutines.flow.StateFlow<ConsentPromptState> ObservableField, int fieldId) {
        // Only a whole-object notification, field id 0, marks the flow dirty and returns true so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Each case reads the view model field once into a local; a tap made before setViewModel
        // has run is ignored.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.captureconsent.model.ConsentPromptAction.AcceptAllCtaSelected.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.captureconsent.model.ConsentPromptAction.PersonalizeCtaSelected.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change during the pass sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // consentState != null
        boolean consentStateJavaLangObjectNull = false;
        // consentState.getValue().getContentVisibility()
        int consentStateGetValueGetContentVisibility = 0;
        // consentState.getValue()
        ConsentPromptState consentStateGetValue = null;
        // consentState.getValue().getLoadingVisibility()
        int consentStateGetValueGetLoadingVisibility = 0;
        // consentState
        kotlinx.coroutines.flow.StateFlow consentState = null;
        // viewModel
        MviViewModel viewModel = mViewModel;


        if ((dirtyFlags & 0x7L) != 0) {




                if (viewModel != null) {
                    // read viewModel.consentState
                    consentState = viewModel.getState();
                }
                // Moves local field 0's subscription to the current view model's flow, or to none
                // when that flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, consentState);


                consentStateJavaLangObjectNull = (consentState) != (null);
                if (consentStateJavaLangObjectNull) {


                        // read consentState.getValue()
                        consentStateGetValue = (ConsentPromptState) consentState.getValue();
                }
                // A null state value leaves both visibilities at 0, View.VISIBLE, so the progress
                // bar and the container both show.
                if (consentStateGetValue != null) {


                        // read consentState.getValue().getLoadingVisibility()
                        consentStateGetValueGetLoadingVisibility = consentStateGetValue.getLoadingVisibility();
                        // read consentState.getValue().getContentVisibility()
                        consentStateGetValueGetContentVisibility = consentStateGetValue.getContentVisibility();
                }
        }
        // Listeners are attached only on a full refresh, since they look up the view model when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.acceptAllButton.setOnClickListener(mAcceptAllClick);
            this.personalizeButton.setOnClickListener(mPersonalizeClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility((consentStateGetValueGetLoadingVisibility));
            this.rootContainer.setVisibility((consentStateGetValueGetContentVisibility));
        }
    }
}
