/*
 * Gives a BaseScreen fragment a component-aware context and injects its members once it attaches.
 * Each onAttach overload builds the wrapper through initComponentContext, then calls inject(),
 * which passes this object, cast to CaptureOccupationFragment, to the OccupationCaptureInjector
 * that its component holder returns. getContext and onGetLayoutInflater hand out wrapped contexts
 * instead of the bare host.
 */
package com.aa.swipe.captureoccupation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OccupationCaptureFragmentBase extends BaseScreen {
  /**
   * Built once from the host context and reused afterwards; onAttach(Activity) checks any later
   * host against it.
   */
  private ContextWrapper componentContext;

  /**
   * Set only when the wrapper is first built, so it reads false before that.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a second onAttach skips injection and a failed
      // injection is not retried; the casts need this to be a CaptureOccupationFragment holding a
      // component.
      injected = true;
      ((OccupationCaptureInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((CaptureOccupationFragment) UnsafeCasts.unsafeCast(this));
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
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A later attach must find the same activity behind the existing wrapper; any other host fails
    // this check.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
