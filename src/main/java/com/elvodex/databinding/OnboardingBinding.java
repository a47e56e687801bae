/*
 * Holds the onboarding screen's content FrameLayout and loading LinearLayout together with its
 * user-creation view model. The constructor only stores the two views, subclasses implement
 * setViewModel, and getViewModel returns the stored model, which is null until one is set.
 */
package com.elvodex.databinding;

import android.view.View;

public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentPanel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout onboardingLoading;
    protected com.aa.swipe.createuser.viewmodel.CreateUserViewModel mViewModel;

    public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.FrameLayout contentPanel
        ,android.widget.LinearLayout onboardingLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
        this.onboardingLoading = onboardingLoading;
    }

    public abstract void setViewModel(com.aa.swipe.createuser.viewmodel.CreateUserViewModel ViewModel);

    public com.aa.swipe.createuser.viewmodel.CreateUserViewModel getViewModel() {
        return mViewModel;
    }
}
