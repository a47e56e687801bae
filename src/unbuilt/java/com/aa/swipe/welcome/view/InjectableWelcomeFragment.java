package com.aa.swipe.welcome.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

/**
 * Unlike InjectableFragment, no component manager is kept; the component is read from
 * si.e_2.a(this) when injecting.
 */
public abstract class InjectableWelcomeFragment extends BaseScreen {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = pi.g_2.b(super.getContext(), this);
            disableGetContextFix = li.a_2.a(super.getContext());
        }
    }

    @Override
    public void injectIfNeeded() {
        if (injected) {
            return;
        }

        // Set before injecting, so a failed injectView is not retried.
        injected = true;
        ((WelcomeViewInjector) ((si.c_2) si.e_2.a(this)).generatedComponent()).injectView((WelcomeFragment) si.e_2.a(this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(pi.g_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach because componentContext is still null; later attaches must
        // come from the same activity.
        si.d_2.d(this.componentContext == null || pi.g_2.d(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNeeded();
    }
}
