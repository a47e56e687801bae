package com.aa.swipe.captureoccupation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import si.c_2;
import si.d_2;
import si.e_2;

/**
 * Base for the occupation capture fragment; it wraps its context and injects it exactly once per
 * instance.
 */
public abstract class OccupationCaptureFragmentBase extends BaseScreen {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Builds only while componentContext is null, so later calls keep the first wrapper and flag.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = pi.g_2.b(super.getContext(), this);
      disableGetContextFix = li.a_2.a(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so whichever onAttach overload runs second skips injection.
      injected = true;
      ((OccupationCaptureInjector) ((c_2) e_2.a(this)).generatedComponent()).injectFragment((CaptureOccupationFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, return null unless the getContext fix is disabled.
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
    return inflater.cloneInContext(pi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Checks the earlier wrapper, read before rebuilding, so reattaching to a different activity
    // fails.
    d_2.d(wrappedContext == null || pi.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
