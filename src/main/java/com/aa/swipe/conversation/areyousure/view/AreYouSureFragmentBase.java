/*
 * Injects the "are you sure" dialog fragment through its own lazily created
 * FragmentComponentManager instead of relying on another holder. generatedComponent() and
 * componentManager() both go through getComponentManager(), which builds the manager once under a
 * lock. On attach, a fragment-bound ContextWrapper is built if missing, and inject() casts the
 * component to AreYouSureInjector and passes this as AreYouSureDialogFragment. getContext() and
 * onGetLayoutInflater() expose wrapped contexts. getDefaultViewModelProviderFactory() wraps the
 * superclass factory through Hilt. The injected flag keeps injection to one run, even when both
 * onAttach overloads fire.
 */
package com.aa.swipe.conversation.areyousure.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.mvi.view.MviHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Implements GeneratedComponentManagerHolder itself: generatedComponent() comes from this fragment's own FragmentComponentManager, created on first
 * use.
 */
public abstract class AreYouSureFragmentBase extends MviHostFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * This is a dedicated monitor for the double-checked creation in getComponentManager, so the
   * lock is not taken on the fragment itself.
   */
  private final Object componentManagerLock = new Object();

  /**
   * The field is volatile so that a thread passing the unlocked null check sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The cached {@link FragmentComponentManager} instance.
   */
  public final FragmentComponentManager getComponentManager() {
    // This uses double-checked locking: the first check avoids locking once the manager exists,
    // and the second check inside the lock stops two threads that both saw null from each creating
    // a manager.
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new instance of the {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    // getComponentManager calls this at most once per instance; since it is not final, a subclass
    // can override it to supply a different manager.
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before generatedComponent() is called, so a throw during component
      // creation or injection is not retried on a later attach.
      injected = true;
      ((AreYouSureInjector)generatedComponent()).inject((AreYouSureDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    // The first call here can trigger creation of the manager, so the component is only built when
    // something first asks for it.
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When no attach has run yet, the flag is false and a null host context yields null; otherwise
    // the wrapper is created if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt receives both this fragment and the superclass factory and returns its own factory,
    // which is used in place of the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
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
    // Inflated views receive a context wrapped for this fragment, so lookups from a view can reach
    // the fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A cached wrapper from an earlier activity makes this check fail, so the fragment cannot keep
    // a component tied to a previous host.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

}
