package com.aa.swipe.communities.ui.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ui.fragments.ContextualMenuFragment;

import pi.g_2;
import li.a_2;
import si.c_2;
import si.d_2;
import si.e_2;

/**
 * Injects CommunitiesContainerFragment on attach. inject() casts to that type, so it must be the
 * concrete subclass.
 */
public abstract class HiltCommunitiesContainerFragment extends ContextualMenuFragment {
  private ContextWrapper componentContext;

  /**
   * Set before injecting so that fields are assigned at most once, even though both onAttach
   * overloads call inject().
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CommunitiesContainerComponent) ((c_2) e_2.a(this)).generatedComponent()).inject((CommunitiesContainerFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach super.getContext() is null. Unless the flag read in injectIfNecessary is set,
    // null is returned instead of a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects reattaching to a different activity, which would otherwise leave the cached wrapper
    // pointing at the old one.
    d_2.d(wrappedContext == null || g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }
}
