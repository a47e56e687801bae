/*
 * Gives the partner details fragment a Hilt-aware context and injects it once when it attaches.
 * Both onAttach overloads build a ContextWrapper bound to this fragment, if there is none yet, and
 * then call inject(). getContext() and onGetLayoutInflater() hand out wrapped contexts, so code
 * that reads the context or inflates views sees the wrapper. The injected flag limits injection to
 * one run per instance, even when both overloads run during one attach.
 */
package com.aa.swipe.consent.partner.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class PartnerFragmentBase extends BaseScreen {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // The wrapper is built only once, from the host context at first attach, and is reused
      // afterwards; the fix flag is read at the same moment.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // This casts this to GeneratedComponentManagerHolder, so the runtime object must implement
      // it, and the component must implement PartnerFragmentInjector.
      injected = true;
      ((PartnerFragmentInjector) ((GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PartnerDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, disableGetContextFix is still false, so a null host context returns null;
    // if the flag was read as true, the cached wrapper is returned even when the host context is
    // null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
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
    // Views inflated through this inflater get a context wrapped for this fragment rather than the
    // bare host context.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A reattach may only reuse the cached wrapper if it belongs to the same activity; a different
    // activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
