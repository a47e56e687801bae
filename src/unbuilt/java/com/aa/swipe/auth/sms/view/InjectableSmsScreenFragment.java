package com.aa.swipe.auth.sms.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import si.e_2;

/**
 * Base for SmsScreenFragment only; the cast in inject() requires that runtime type.
 */
public abstract class InjectableSmsScreenFragment extends BaseScreen {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Only the first call builds the wrapper and reads the flag; later calls change nothing.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                pi.g_2.b(super.getContext(), this);
            disableGetContextFix = li.a_2.a(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before injecting and never cleared, so repeated attach callbacks inject at most
            // once.
            injected = true;
            ((SmsScreenInjectorComponent) ((si.c_2)
                e_2.a(this)).generatedComponent())
                .injectSmsScreen((SmsScreenFragment) e_2.a(this));
        }
    }

    // Before attachment there is no context unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // With no host yet, null is returned unless the flag says otherwise.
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
        // The returned inflater is a clone whose context comes from pi.g_2.c.
        return original.cloneInContext(pi.g_2.c(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when an earlier attach built the wrapper for a different activity.
        si.d_2.d(
            componentContext == null
                || pi.g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
        ensureComponentContext();
        inject();
    }
}
