/*
 * Provides the same attach-time injection for SmsPhoneFragment2, through injectSmsScreen on
 * SmsScreenInjectorComponent. ensureComponentContext creates one context wrapper from the host
 * context and records the get-context flag. onAttach then injects once, guarded by the injected
 * flag. getContext returns the wrapper after attachment, or null before it. onGetLayoutInflater
 * clones the inflater onto a wrapper, so views inflate against the fragment's component context. A
 * second attach to a different activity fails the precondition in onAttach(Activity).
 */
package com.aa.swipe.auth.sms.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SmsPhoneFragment2 only; the cast in inject() requires that runtime type.
 */
public abstract class InjectableSmsScreenFragment extends BaseScreen {

    /**
     * Null until the first ensureComponentContext call; after that it is never replaced, which is
     * what the activity check in onAttach(Activity) relies on.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stays false before the first ensureComponentContext call, which makes getContext
            // return null for an unattached fragment.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // Marked before casting and calling the component, so re-attachment or a direct call
            // cannot inject the same object twice.
            injected = true;
            ((SmsScreenInjectorComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder)
                UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectSmsScreen((SmsPhoneFragment2) UnsafeCasts.unsafeCast(this));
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
        // The returned inflater is a clone whose context comes from FragmentComponentManager.createContextWrapper.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before the wrapper is created; on a first attach it is null and the check
        // passes without comparing activities.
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
