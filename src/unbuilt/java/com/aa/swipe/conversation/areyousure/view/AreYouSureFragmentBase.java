package com.aa.swipe.conversation.areyousure.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.mvi.view.MviHostFragment;

import pi.g_2;

import si.c_2;
import si.e_2;

/**
 * Implements c_2 itself: generatedComponent() comes from this fragment's own g_2, created on first
 * use.
 */
public abstract class AreYouSureFragmentBase extends MviHostFragment implements c_2 {
  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  private volatile g_2 componentManager;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = li.a_2.a(super.getContext());
    }
  }

  /**
   * @return The cached {@link g_2} instance.
   */
  public final g_2 getComponentManager() {
    // Double-checked locking; the volatile field and the lock make createComponentManager run once
    // even with concurrent first callers.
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
   * Creates a new instance of the {@link g_2}.
   */
  public g_2 createComponentManager() {
    // May be overridden, but getComponentManager calls it at most once per fragment.
    return new g_2(this);
  }

  public void inject() {
    // Both onAttach overloads call this; the flag stops the second call from injecting again.
    if (!injected) {
      injected = true;
      ((AreYouSureInjector)generatedComponent()).inject((AreYouSureDialogFragment) e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null while detached unless disableGetContextFix was set at first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return oi.a_2.b(this,super.getDefaultViewModelProviderFactory());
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
    return result.cloneInContext(g_2.c(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never rebuilt, so attaching again to a different activity fails this check.
    si.d_2.d(componentContext == null || g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

}
