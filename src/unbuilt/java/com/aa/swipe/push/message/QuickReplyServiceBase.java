/*
 * Injects dependencies into QuickReplyService when the service is created. onCreate calls
 * injectService before the superclass's onCreate. injectService fetches the component from a
 * ServiceComponentManager that is built on first use. It casts that component to
 * QuickReplyServiceComponent and injects the concrete service a single time.
 */
package com.aa.swipe.push.message;

import androidx.core.app.g_2;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class QuickReplyServiceBase extends g_2 implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile read avoids the lock once the manager exists, and the
   * inner check keeps concurrent first calls from creating two managers.
   */
  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are set before any superclass setup or
    // later callbacks can use them.
    injectService();
    super.onCreate();
  }

  public void injectService() {
    // The flag makes repeated calls skip the cast and injection.
    if (!injected) {
      injected = true;
      ((QuickReplyServiceComponent) generatedComponent()).injectService((QuickReplyService) UnsafeCasts.unsafeCast(this));
    }
  }
}
