/*
 * Base for the message moderation dialog fragment that lazily builds a FragmentComponentManager,
 * wraps the host context so lookups reach the fragment's component, and injects the fragment once
 * it is attached. Both onAttach overloads call initComponentContext before inject, so the wrapper
 * exists before injection or getContext needs it. getContext, onGetLayoutInflater and the default
 * ViewModel factory all go through these wrappers, so views and ViewModels created here resolve
 * dependencies from the fragment's component.
 */
package com.aa.swipe.messagemoderation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMessageModerationFragment extends com.aa.swipe.mvi.view.MviHostFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built once from the attach context by initComponentContext and then reused; getContext returns
   * this wrapper instead of the raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context on the first init; when true, getContext keeps returning the
   * wrapper even after the fragment's own context has become null.
   */
  private boolean disableGetContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked lazy init: the volatile field and the lock ensure that only one manager is
    // created, even when threads race on the first call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext is null; unless the fix is disabled, this returns null rather
    // than a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory, which is passed as the delegate, so ViewModels can
    // receive dependencies from the fragment's component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper, so repeated attaches keep the same one.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone of the inflater bound to the context from FragmentComponentManager.createContextWrapper, not the host's
    // inflater as is.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment re-attached to a different activity would keep a wrapper around the old one, and
    // this check throws IllegalStateException in that case.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initComponentContext();
    inject();
  }

  private boolean injected = false;

  public void inject() {
    // Both onAttach overloads reach this, and the flag stops the second call from injecting again.
    if (!injected) {
      injected = true;
      ((MessageModerationFragmentComponent) generatedComponent()).injectFragment((MessageModerationDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
