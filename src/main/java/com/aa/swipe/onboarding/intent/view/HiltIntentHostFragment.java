/*
 * Base for IntentHostFragment that supplies its own Hilt component and injects it during attach.
 * The fragment serves as its own GeneratedComponentManager: generatedComponent() lazily builds a
 * FragmentComponentManager and asks it for the component. injectIfNecessary then casts that
 * component to IntentHostInjector. Each onAttach overload builds the context wrapper before
 * injecting. getContext(), the layout inflater and the default ViewModel factory all route through
 * Hilt, so lookups resolve against this fragment's component.
 */
package com.aa.swipe.onboarding.intent.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.aa.swipe.mvi.view.MviFragment;

public abstract class HiltIntentHostFragment extends MviFragment implements GeneratedComponentManager<Object> {
  /**
   * Guards only the first creation of componentManager in getComponentManager().
   */
  private final Object componentManagerLock = new Object();

  /**
   * Context wrapper handed out by getContext() once the fragment has a context.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so a thread that reads a non-null value outside the lock also sees the fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Whether getContext() keeps returning the wrapper after the fragment lost its context.
   */
  private boolean disableGetContextFix = false;

  /**
   * An internal flag to track whether or not the injection has occurred.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final FragmentComponentManager getComponentManager() {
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
   * Public and non-final, so a subclass can return its own manager; getComponentManager() calls it
   * at most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }

  public void injectIfNecessary() {
    // The flag is set before the injector runs, so every later attach call skips injection.
    if (!injected) {
      injected = true;
      ((IntentHostInjector) generatedComponent()).inject((IntentHostFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this returns null instead of wrapping a null
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the superclass factory as the delegate, so ViewModels are created through Hilt's
    // fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because no wrapper exists yet; a later attach must come from the
    // same activity instance that the wrapper was built from.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentContext();
    injectIfNecessary();
  }
}
