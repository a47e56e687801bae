package com.aa.swipe.swiper.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ui.fragments.NavFragment;

import pi.g_2;

import si.c_2;
import si.d_2;
import si.e_2;

/**
 * A {@link NavFragment} that is injected with Hilt.
 */
public abstract class SwiperFragmentBase extends NavFragment {
    /**
     * Same context handling as HiltModalFragment, but no component manager is kept here. The
     * component comes from e_2.a(this).
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public SwiperFragmentBase() {
        super();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = li.a_2.a(super.getContext());
        }
    }

    // Calls to inject must check whether it has been invoked by an inheriting class before calling.
    @Override
    public void inject() {
        // Set before injecting, so the two onAttach callbacks inject only once. Both casts must
        // succeed, or injection throws ClassCastException.
        if (!injected) {
            injected = true;
            ((SwiperFragmentComponent) ((c_2) e_2.a(this)).
                    generatedComponent()).
                    injectInto((SwiperFragment) e_2.a(this));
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
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Holds on first attach, or when g_2.d of the stored wrapper is the same activity.
        d_2.d(componentContext == null || g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureComponentContext();
        inject();
    }
}
