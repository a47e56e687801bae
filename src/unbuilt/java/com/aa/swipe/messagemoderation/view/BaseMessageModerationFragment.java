package com.aa.swipe.messagemoderation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMessageModerationFragment extends com.aa.swipe.mvi.view.MviHostFragment implements si.c_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile pi.g_2 componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked lazy init with a volatile field and a lock, so concurrent callers share one
   * instance.
   */
  public final pi.g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public pi.g_2 createComponentManager() {
    return new pi.g_2(this);
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless disableGetContextFix was set at init; then
    // the cached wrapper is returned.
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

  private void initComponentContext() {
    // Built only once. A later attach reuses the first wrapper, and onAttach(Activity) checks it
    // against the new activity.
    if (componentContext == null) {
      componentContext = pi.g_2.b(super.getContext(), this);
      disableGetContextFix = li.a_2.a(super.getContext());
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
    // Inflation uses a clone of the inflater bound to the context from pi.g_2.c, not the host's
    // inflater as is.
    return layoutInflater.cloneInContext(pi.g_2.c(layoutInflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The cached wrapper comes from the first attach, so a second attach to a different activity
    // fails this check.
    si.d_2.d(wrappedContext == null || pi.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initComponentContext();
    inject();
  }

  private boolean injected = false;

  public void inject() {
    // Both onAttach overloads call inject(), and the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((MessageModerationFragmentComponent) generatedComponent()).injectFragment((MessageModerationDialog) si.e_2.a(this));
    }
  }
}
