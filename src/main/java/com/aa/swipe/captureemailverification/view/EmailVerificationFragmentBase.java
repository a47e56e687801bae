/*
 * Gives the email-verification screen a Hilt context and injects its members at most once.
 * Whichever onAttach overload runs first calls super, builds componentContext through
 * ensureComponentContext, then calls inject. inject gets an EmailVerificationInjector from the
 * component this fragment holds and passes itself in as a CaptureEmailVerificationFragment.
 * getContext and onGetLayoutInflater both hand out wrappers tied to this fragment. Neither
 * injected nor componentContext is ever reset, so a later attach reuses the first wrapper.
 */
package com.aa.swipe.captureemailverification.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EmailVerificationFragmentBase extends BaseScreen {

    /**
     * Set before injecting, so repeated onAttach calls through either overload never inject twice,
     * and an injection that throws is not retried.
     */
    private boolean injected = false;

    /**
     * Null until the first ensureComponentContext call; after that, the same wrapper is returned
     * by every getContext call.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Does work only while componentContext is null, so later calls keep the first wrapper and
     * flag even if the base context changes.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // If the component does not implement EmailVerificationInjector, the cast throws
            // ClassCastException.
            EmailVerificationInjector injector = (EmailVerificationInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectEmailVerification((CaptureEmailVerificationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, report no context unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext() is already set when the wrapper is
        // built from it.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives views inflated here a context tied to this fragment instead
        // of the bare activity one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach componentContext is null and the check passes; a later attach to a
        // different activity fails here.
        Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
