/*
 * Readies a BaseRxFragment for field injection on attach. Either onAttach overload builds the
 * single wrapped component context and then calls inject(). inject() fires once, casting the
 * component from generatedComponent() to InterstitialFragmentInjector and injecting this instance
 * as an InterstitialFragment. getContext() and onGetLayoutInflater expose wrapped contexts so code
 * using them reaches the component. The casts succeed only when the concrete subclass is an
 * InterstitialFragment and a GeneratedComponentManagerHolder.
 */
package com.elvodex.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseRxFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableInterstitialFragment extends BaseRxFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Keeps repeated onAttach calls from injecting the fields more than once.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper and flag are fixed on first use and never rebuilt.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((InterstitialFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((InterstitialFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null, so null comes back unless the fix is disabled.
    // In that case a previously built wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped inflater makes every view it inflates carry the component-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reattaching a retained fragment to another activity throws here. The first attach, before
    // the wrapper exists, passes unconditionally.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
