/*
 * Hilt injection base for the welcome screen, built on BaseScreen instead of a DialogFragment.
 * Each attach wraps the host context once, then calls inject, which runs only the first time and
 * hands this fragment, as a WelcomeFragment, to the component's WelcomeViewInjector. getContext
 * and the layout inflater return Hilt-wrapped contexts.
 */
package com.aa.swipe.welcome.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

/**
 * Unlike InjectableFragment, no component manager is kept; the component is read from
 * UnsafeCasts.unsafeCast(this) when injecting.
 */
public abstract class InjectableWelcomeFragment extends BaseScreen {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }

        injected = true;
        ((WelcomeViewInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectView((WelcomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    /**
     * Gives null while detached unless the fix flag, read on first attach, is disabled; then the
     * first wrapper is returned.
     */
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
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different Activity, because componentContext still wraps the
        // first one and is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }
}
