/*
 * Makes an MviHostFragment its own component holder and injects it on attach as a SwlyPopupDialog,
 * through PopupViewComponent. componentManager() and getComponentManager() both return one lazily
 * created FragmentComponentManager, and generatedComponent reads its component. Either onAttach
 * overload builds a wrapped Context once and then injects, at most once. getContext, the layout
 * inflater and the default ViewModel factory all route through that wrapper or through Hilt's
 * factory.
 */
package com.aa.swipe.swly.popup.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.mvi.view.MviHostFragment;

/**
 * A hilt-generated base class to inject <code>SwlyPopupDialog</code>.
 */
public abstract class HiltPopupView extends MviHostFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * This is read once, with the wrapper. While it is false, a null host Context makes getContext
   * return null. Once it is true, the stored wrapper keeps being returned.
   */
  private boolean disableGetContextFix;

  // Created lazily by getComponentManager().
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the inject call, so a failed injection is never retried.
   */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * This is the holder's accessor. It returns the same instance as getComponentManager(), so the
   * two names never yield different managers.
   */
  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // The outer check skips locking once the manager exists. The inner check under the lock
    // prevents a second manager when two threads race, and volatile publishes the finished object.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    // This is not final, so subclasses may supply another manager. getComponentManager() invokes
    // it at most once.
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if necessary.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((PopupViewComponent) generatedComponent()).inject((SwlyPopupDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed to Hilt's fragment factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Both overloads may run for one attach, and the second pass does nothing. Attaching later to
    // a different activity fails this state check.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
