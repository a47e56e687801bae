package com.aa.swipe.communities.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import pi.g_2;
import li.a_2;
import si.c_2;
import si.d_2;
import si.e_2;

/**
 * Injects GroupSpaceHomeFragment on attach. inject() casts to that type, so only that subclass
 * works.
 */
public abstract class HiltCommunitiesHomeFragment extends BaseScreen {
  private ContextWrapper componentContext;

  /**
   * Keeps fields from being assigned twice, since both onAttach overloads call inject().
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
      ((CommunitiesHomeComponent) ((c_2) e_2.a(this)).generatedComponent()).inject((GroupSpaceHomeFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the flag read in injectIfNecessary disables this check.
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
    // Rejects reattaching to a different activity, since the cached wrapper would still refer to
    // the old one.
    d_2.d(wrappedContext == null || g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }
}
