/*
 * Bottom sheet fragment base that wires Hilt into the fragment's context, layout inflater and
 * ViewModel factory, then injects the fragment on attach. Both onAttach overloads build the
 * wrapped component context and call injectIfNecessary, whose flag limits injection to one per
 * instance. The component manager is made lazily under double-checked locking, and getContext
 * returns the wrapped context instead of the host's.
 */
package com.aa.swipe.spotlight.notesratecard.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.mvi.view.MviBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotesRateCardBase extends MviBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context so lookups through it reach this fragment's component; made once by
   * ensureComponentContext and not reset afterwards.
   */
  private ContextWrapper componentContext;

  // Should only be accessed with double checked locking and must be volatile for thread safety.
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Guards only the first creation; once the volatile field is set, reads skip the lock.
   */
  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Does nothing once the wrapper exists, so a later attach keeps the first context;
   * onAttach(Activity) checks that the activity matches.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((NotesRateCardComponent) generatedComponent()).injectGemRateCardFragment((GemRateCardFragment) UnsafeCasts.unsafeCast(this));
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

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // With the fix disabled, a detached fragment still returns the wrapper made at an earlier
    // attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels for this fragment can be created through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());    
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated for this sheet can reach the
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Rejects attaching to a different activity: the stored wrapper and injected fields come from
    // the first host, so a fragment moved elsewhere fails here instead of keeping them.
    Preconditions.checkState(
        componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }
}
