/*
 * Makes a Fragment its own component holder and injects it as a FennoLiaFragment on attach. A
 * FragmentComponentManager is created on first demand behind a lock, and generatedComponent
 * delegates to it. Either onAttach overload first builds a wrapped Context, which getContext and
 * the layout inflater then hand out. It then calls injectIfNeeded, which runs the
 * FennoLiaFragmentComponent injection at most once per instance. The default ViewModel factory is
 * routed through Hilt as well.
 */
package com.aa.swipe.swly.fennolia.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A hilt-generated base class to inject <code>FennoLiaFragment</code>.
 */
public abstract class HiltFennoLiaFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * This is read once, together with the wrapper. While it is false, a null host Context makes
   * getContext return null.
   */
  private boolean disableGetContextFix;

  // Created lazily by componentManager().
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the inject call, so a failed injection is not retried on a later
   * attach.
   */
  private boolean injected = false;

  public HiltFennoLiaFragment() {
    super();
  }

  public HiltFennoLiaFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The unlocked first check avoids locking after creation. The locked second check stops two
    // racing threads from each creating a manager, and volatile makes the finished instance
    // visible to other threads.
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
    // This is not final, so a subclass may return a different manager. componentManager() calls it
    // at most once per instance.
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if necessary.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FennoLiaFragmentComponent) generatedComponent()).inject((FennoLiaFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Super's factory is passed as the delegate, so ViewModels from this fragment's default
    // factory go through Hilt's factory.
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
    // Both overloads can run during one attach. The null check and the injected flag make the
    // second pass a no-op, and a re-attach to another activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
