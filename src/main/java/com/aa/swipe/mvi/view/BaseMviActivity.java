/*
 * Base for MviActivity that lazily builds an ActivityComponentManager, injects the activity once
 * its context becomes available, and supplies the ViewModel factory from the component.
 * Saved-state handle holders are set up after super.onCreate and cleared after super.onDestroy, in
 * both cases only when the application is a GeneratedComponentManager. Both constructors register
 * the same injection listener, so the content layout passed in has no effect on injection.
 */
package com.aa.swipe.mvi.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMviActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  public BaseMviActivity() {
    super();
    _initHiltInternal();
  }

  public BaseMviActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Runs inject once the context is available, which the activity signals while it is being
    // created.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(android.content.Context context) {
          inject();
        }
      });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked lazy init: the volatile field and the lock ensure that only one manager is
    // created, even when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's default factory, which is passed as the delegate, so ViewModels can
    // receive dependencies from the activity's component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate; the holder is only set up when the application is a GeneratedComponentManager.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Uses the same application check as initSavedStateHandleHolder, so holders are only cleared
    // where they were set up.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      getComponentManager().clearSavedStateHandleHolders();
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      getComponentManager().initSavedStateHandleHolders();
    }
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  private boolean injected = false;

  public void inject() {
    // Guard that keeps a later context-available event from injecting twice.
    if (!injected) {
      injected = true;
      ((MviActivityComponent) generatedComponent()).injectMviActivity((MviActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
