/*
 * Gives a FirebaseMessagingService subclass field injection before its own onCreate work runs.
 * componentManager() builds one ServiceComponentManager on first use, and generatedComponent()
 * asks it for the component. injectIfNeeded casts that component to FirebasePushListenerInjector
 * and injects this service as a FirebasePushListener. The casts hold only when the concrete
 * subclass is a FirebasePushListener.
 */
package com.aa.swipe.firebase.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFirebaseMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Created lazily with double-checked locking
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes a second injectIfNeeded call a no-op, so fields are written once.
   */
  private boolean injected = false;

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        // The second check inside the lock keeps two threads that both passed the first check from
        // building two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(/* service = */ this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FirebasePushListenerInjector) generatedComponent()).inject((FirebasePushListener) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are already set when super.onCreate and
    // anything after it run.
    injectIfNeeded();

    super.onCreate();
  }
}
