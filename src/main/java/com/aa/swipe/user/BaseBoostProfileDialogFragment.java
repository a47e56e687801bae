/*
 * Adds Hilt injection to a DialogFragment. The component manager is created on first request
 * behind a volatile field and a lock. Attaching wraps the host context once and injects the
 * fragment as a BoostProfileDialogFragment through the component, cast to
 * BoostProfileDialogFragmentInjector. getContext, the layout inflater and the default ViewModel
 * factory all go through the wrapped context or Hilt's factories.
 */
package com.aa.swipe.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBoostProfileDialogFragment
    extends androidx.fragment.app.DialogFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Created from the first host context that ensureComponentContext sees and kept afterwards;
   * onAttach(Activity) compares new activities with it.
   */
  private ContextWrapper componentContext;

  /**
   * Marked volatile so the unlocked read in getComponentManager sees a fully published manager
   * once another thread has set it under the lock.
   */
  private volatile FragmentComponentManager componentManager;

  // Guards lazy creation of the component manager.
  private final Object componentManagerLock = new Object();

  /**
   * Captured alongside componentContext and still false before that. So getContext gives null for
   * an unattached fragment, and returns the stored wrapper after detach only when the flag is
   * true.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public BaseBoostProfileDialogFragment() {
    super();
  }

  public BaseBoostProfileDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          // Repeats the null check under the lock, so only one manager is ever assigned even if
          // two threads race past the first check.
          if (componentManager == null) {
        componentManager = createComponentManager();
      }
        }
    }
    return componentManager;
  }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

  /** Injects this fragment once. */
  public void injectFragment() {
      if (!injected) {
      // Set before the cast and injection, so an injection that throws is not retried on a later
      // attach.
      injected = true;
      ((BoostProfileDialogFragmentInjector) generatedComponent())
          .injectBoostProfileDialogFragment((BoostProfileDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while the fragment has no host context, unless the fix is disabled.
  @Override
  public Context getContext() {
    // For example, if super.getContext() is null and the flag is true, a wrapper already exists
    // because the flag is only set alongside it, and that wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is made before injection. A second attach call finds both the wrapper and the
    // injected flag already set and does nothing new.
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before ensureComponentContext, so it holds the wrapper from an earlier attach, or null
    // on the first one, which always passes the check.
    ContextWrapper wrappedActivity = componentContext;
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the host inflater unchanged. Views inflated through the copy get the
    // context returned by FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
