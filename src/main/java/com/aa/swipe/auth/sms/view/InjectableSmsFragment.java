/*
 * Gives the SMS phone screen base class its injection and wrapped context. When the fragment is
 * attached, it wraps the host context through FragmentComponentManager. It then asks the component
 * that this object holds to run injectSmsFragment on itself as an SmsPhoneFragment. Both onAttach
 * overloads call ensureComponentContext before inject, so the wrapper and the get-context flag are
 * set before injection. The injected flag means repeated attach callbacks inject only once.
 * getContext and the layout inflater hand out the wrapped context instead of the host's.
 */
package com.aa.swipe.auth.sms.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSmsFragment extends BaseScreen {

    /**
     * Built by the first ensureComponentContext call and then kept, so every later getContext
     * returns this same wrapper.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper, so it stays false until then; getContext therefore
            // returns null while the host context is null.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a second inject call does nothing even
            // if the first one threw.
            injected = true;
            ((SmsFragmentInjectorComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder)
                UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectSmsFragment((SmsPhoneFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Before attachment there is no context unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the context from FragmentComponentManager.createContextWrapper rather than the plain host
        // context.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Local copy taken before ensureComponentContext runs; null means this is the first
        // attach, otherwise the wrapper's activity must be this activity or checkState throws.
        ContextWrapper componentContext = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(
            componentContext == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
        ensureComponentContext();
        inject();
    }
}
