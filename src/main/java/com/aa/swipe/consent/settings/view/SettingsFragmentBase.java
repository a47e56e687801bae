/*
 * Attaches the Hilt component to the consent settings fragment and runs field injection once. On
 * either onAttach overload, a fragment-bound ContextWrapper is created lazily and then inject() is
 * called. getContext() and onGetLayoutInflater() expose wrapped contexts, so consumers and
 * inflated views see the fragment's component. Because the framework's onAttach(Context) can also
 * reach onAttach(Activity), the injected flag stops the second call from injecting again.
 */
package com.aa.swipe.consent.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsFragmentBase extends BaseScreen {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built from the host context on first use only. Every later call keeps this wrapper, so it
      // stays bound to the first activity.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is raised before the component lookup, so a failing injection is not retried by
      // the other onAttach overload.
      injected = true;
      ((SettingsFragmentInjector) ((GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ConsentSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: a call before attach returns null, because the flag is still false. After attach,
    // with the flag read as true, a detached fragment still returns its stored wrapper.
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
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around the original inflater's context, so layouts
    // inflated here resolve against this fragment.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This guards against reusing a wrapper bound to an earlier activity: a cached wrapper whose
    // activity differs from the new one fails the check before any injection.
    Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
