package com.aa.swipe.swly.fennolia.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

/**
 * A hilt-generated base class to inject <code>ConnectionsFragment</code>.
 */
public abstract class HiltFennoLiaFragment extends n_2 implements si.c_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  // Created lazily by getComponentManager().
  private volatile pi.g_2 componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public HiltFennoLiaFragment() {
    super();
  }

  public HiltFennoLiaFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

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
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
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
    // Not synchronized. The flag is set before injecting, so if the inject call throws, it is not
    // retried.
    if (!injected) {
      injected = true;
      ((FennoLiaFragmentComponent) generatedComponent()).inject((ConnectionsFragment) si.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null instead of a wrapper around a null context, unless
    // disableGetContextFix is set.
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
    // Fails with the given message if the fragment is attached to a different activity than the
    // one its stored context was built for.
    si.d_2.d(componentContext == null || pi.g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
