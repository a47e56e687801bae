/*
 * Abstract binding holder with no view references and a single CaptureSelfieVerificationViewModel
 * variable. getViewModel returns that variable, and storing it is left to a subclass's
 * setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel;

public abstract class SelfieCaptureBinding extends ViewDataBinding {

    // variables
    protected CaptureSelfieVerificationViewModel mViewModel;

    public SelfieCaptureBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CaptureSelfieVerificationViewModel viewModel);

    public CaptureSelfieVerificationViewModel getViewModel() {
        return mViewModel;
    }
}
