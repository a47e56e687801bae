package com.aa.swipe.mvi.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMviActivity extends j.c_2 implements si.c_2 {
  private pi.h_2 savedStateHandleHolder;

  public BaseMviActivity() {
    super();
    _initHiltInternal();
  }

  public BaseMviActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Both constructors register this, so injection always waits for the context-available
    // callback.
    addOnContextAvailableListener(new f.b_2() {
        @Override
        public void a(android.content.Context context) {
          inject();
        }
      });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private volatile pi.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked lazy init with a volatile field and a lock, so concurrent callers share one
   * instance.
   */
  public final pi.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public pi.a_2 createComponentManager() {
    return new pi.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return oi.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate; the holder is only set up when the application is an si.b_2.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when initSavedStateHandleHolder skipped setup, so this check is
    // needed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof si.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public si.b_2 componentManager() {
    return getComponentManager();
  }

  private boolean injected = false;

  public void inject() {
    // The flag keeps injection to one run, even if the callback and a direct call both happen.
    if (!injected) {
      injected = true;
      ((MviActivityComponent) generatedComponent()).injectMviActivity((MviActivity) si.e_2.a(this));
    }
  }
}
