package com.aa.swipe.consent.category.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseScreen;

import si.c_2;

public abstract class HiltConsentCategoryFragment extends BaseScreen {
  private ContextWrapper componentContext;
  /**
   * Read at the same moment componentContext is first built, and never changed after that.
   */
  private boolean disableGetContextFix = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = pi.g_2.b(super.getContext(), this);
      disableGetContextFix = li.a_2.a(super.getContext());
    }
  }

  /**
   * Set before the injection call. Both onAttach overloads can run, and a throwing injection is
   * not retried, so injection happens at most once.
   */
  private boolean injected = false;
  @Override
  public void inject() {
    // Injection runs only once per instance.
    if (!injected) {
      injected = true;
      ((FragmentComponent) ((c_2) si.e_2.a(this)).generatedComponent()).injectFragment((ConsentCategoryFragment) si.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Unless the flag is set, this returns null before attach, when super has no context. The
    // wrapper is then never built too early.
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
    // Returns a clone, so the inflater from super is left unchanged.
    return inflater.cloneInContext(pi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // Must run before ensureComponentContext. Afterwards componentContext is never null, and a
    // first attach could no longer be told apart from a repeat.
    si.d_2.d(wrappedContext == null || pi.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
