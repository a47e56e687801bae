/*
 * Abstract binding that exposes two views of a loading layout, a FrameLayout and a LinearLayout,
 * as final fields; it declares no bindable variables.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingLoadingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentPanel;

    @NonNull
    public final LinearLayout onboardingLoading;

    /**
     * Both views are stored once in final fields, and the superclass receives the component, root
     * and local field count unchanged.
     */
    public OnboardingLoadingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout contentPanel,
            LinearLayout onboardingLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
        this.onboardingLoading = onboardingLoading;
    }
}
