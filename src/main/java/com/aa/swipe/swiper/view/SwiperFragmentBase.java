package com.aa.swipe.swiper.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ui.fragments.NavFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A {@link NavFragment} that is injected with Hilt.
 */
public abstract class SwiperFragmentBase extends NavFragment {
    /**
     * Same context handling as HiltModalFragment, but no component manager is kept here. The
     * component comes from UnsafeCasts.unsafeCast(this).
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public SwiperFragmentBase() {
        super();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Calls to inject must check whether it has been invoked by an inheriting class before calling.
    @Override
    public void inject() {
        // Set before injecting, so the two onAttach callbacks inject only once. Both casts must
        // succeed, or injection throws ClassCastException.
        if (!injected) {
            injected = true;
            ((SwiperFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).
                    generatedComponent()).
                    injectInto((SwiperFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Stays null while detached unless disableGetContextFix was set on first attach.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Holds on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is the same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureComponentContext();
        inject();
    }
}
