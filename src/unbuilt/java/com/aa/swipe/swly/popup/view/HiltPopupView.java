package com.aa.swipe.swly.popup.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.mvi.view.MviFragment;

/**
 * A hilt-generated base class to inject <code>PopupView</code>.
 */
public abstract class HiltPopupView extends MviFragment implements si.c_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  // Created lazily by getComponentManager().
  private volatile pi.g_2 componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = pi.g_2.b(super.getContext(), this);
      disableGetContextFix = li.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final pi.g_2 getComponentManager() {
    // Double-checked locking. The volatile field makes the unlocked read see a complete manager,
    // and the check inside the lock prevents a second one from being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public pi.g_2 createComponentManager() {
    return new pi.g_2(this);
  }

  /**
   * Injects the Fragment if necessary.
   */
  public void injectIfNeeded() {
    // The flag is set before inject runs, so repeated attaches do nothing and a failed injection
    // is never retried.
    if (!injected) {
      injected = true;
      ((PopupViewComponent) generatedComponent()).inject((PopupView) si.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the fragment has a base context, unless disableGetContextFix is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return oi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(pi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null componentContext means this is the first attach. Otherwise the stored context must
    // belong to this same activity.
    si.d_2.d(componentContext == null || pi.g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
