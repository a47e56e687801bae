package com.aa.swipe.registeruser.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import si.e_2;

public abstract class HiltRegisterUserFragment extends BaseScreen {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Built once and then reused. Later calls keep the first wrapper even if super.getContext()
   * changes.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = pi.g_2.b(super.getContext(), this);
      disableGetContextFix = li.a_2.a(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RegisterUserFragmentInjector) ((si.c_2) e_2.a(this)).generatedComponent()).inject(((RegisterUserFragment) e_2.a(this)));
    }
  }

  @Override
  public Context getContext() {
    // With no base context, this returns null unless disableGetContextFix is true.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the inflater from super unchanged and gives this fragment one that uses the
    // context from pi.g_2.c.
    return inflater.cloneInContext(pi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Runs before ensureComponentContext, so the existing wrapper is compared with the new
    // activity. Reattaching to a different activity fails this check.
    si.d_2.d(wrappedActivity == null || pi.g_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
