/*
 * Base fragment that performs Hilt-style field injection for BrandSurveyFragment when it attaches.
 * Both onAttach overloads build the component context wrapper once and then call inject, which the
 * injected flag limits to one run per instance. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so views inflated by the fragment and callers of getContext see the
 * component-aware wrapper rather than the bare host context. The casts in inject require the
 * concrete subclass to be BrandSurveyFragment and its generated component to implement
 * SurveyFragmentComponent.
 */
package com.aa.swipe.onboarding.survey.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

/**
 * Custom injectable fragment for BrandSurveyFragment
 */
public abstract class InjectableSurveyFragment  extends BaseScreen {
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Creates the wrapper lazily from the current host context and reads the flag at the same
     * time; once set, the wrapper is never replaced.
     */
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
        ((SurveyFragmentComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this))
                .generatedComponent())
                .inject((BrandSurveyFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // While detached this returns null unless the flag read at init disables the fix; then the
        // call falls through to the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context so inflated views receive component-aware
        // contexts.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be re-attached to a different activity
        ContextWrapper wrapper = componentContext;
        // The check passes on the first attach, when no wrapper exists yet.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }
}
