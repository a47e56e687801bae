/*
 * Injects a NavFragment subclass and gives it a wrapped Context. Either onAttach overload builds
 * the wrapper from the host Context and then calls inject(). inject() casts this object's
 * component to WhoLikedYouFragmentComponent and passes itself in as a SeeWhoLikedYouFragment.
 * getContext and the layout inflater both hand out wrappers tied to this fragment.
 */
package com.aa.swipe.swly;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ui.fragments.NavFragment;

/**
 * A hilt-generated base class to inject <code>SeeWhoLikedYouFragment</code>.
 */
public abstract class WhoLikedYouFragmentBase extends NavFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Runs its body only on the first call, and the wrapper and the flag are never reset.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((WhoLikedYouFragmentComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SeeWhoLikedYouFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag is false until init, so a null host Context yields null here. Once the flag is read
    // as true, the stored wrapper is returned even without a host.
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
    // Each call wraps the inflater anew, so views inflated through it see this fragment's Context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper outlives a detach, so a later attach to a different activity fails this state
    // check.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
