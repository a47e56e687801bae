/*
 * Gives the message-dismiss IntentService its dependencies before it starts work. onCreate calls
 * injectService first. injectService obtains the component from a ServiceComponentManager that is
 * built lazily and once, casts it to MessageNotificationDismissServiceComponent and injects the
 * concrete MessageNotificationDismissService. Only then does IntentService run its own onCreate.
 */
package com.aa.swipe.push.message;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MessageNotificationDismissServiceBase extends IntentService
        implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public MessageNotificationDismissServiceBase(String name) {
    super(name);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check inside it stops two threads from each creating a manager.
   */
  public final ServiceComponentManager componentManager() {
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
    // Injection runs before super.onCreate, so the fields are already set when IntentService
    // starts its worker and begins handling intents.
    injectService();
    super.onCreate();
  }

  public void injectService() {
    if (!injected) {
      injected = true;
      ((MessageNotificationDismissServiceComponent) this.generatedComponent()).injectService((MessageNotificationDismissService) UnsafeCasts.unsafeCast(this));
    }

  }
}
