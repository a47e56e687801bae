package com.aa.swipe.communities.ui.space;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import pi.g_2;

public abstract class GroupSpaceFragmentBase extends BaseGroupSpaceFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Wraps the context once; the flag is captured from the same first context and never
     * refreshed.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.getContext(), this);
            this.disableGetContextFix = li.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null while detached unless the flag is set, so callers must handle a null context before
        // attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Runs after the wrapper is built, so injection sees the wrapped context.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void inject() {
        // Both onAttach overloads reach here; the flag makes the second call a no-op.
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetFragmentComponent) ((si.c_2) si.e_2.a(this)).generatedComponent()).injectBottomSheetFragment((GroupSpaceFragment) si.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach (wrapper null); fails if reattached to a different activity.
        si.d_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
