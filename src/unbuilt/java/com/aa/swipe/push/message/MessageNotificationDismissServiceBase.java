package com.aa.swipe.push.message;

import android.app.IntentService;

import pi.i_2;

import si.c_2;
import si.e_2;

public abstract class MessageNotificationDismissServiceBase extends IntentService
        implements c_2 {
  private volatile i_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public MessageNotificationDismissServiceBase(String name) {
    super(name);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

  /**
   * Double-checked locking. Because componentManager is volatile, other threads see the published
   * instance, so it is created once.
   */
  public final i_2 getComponentManager() {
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
    // Injection runs before super.onCreate, so injected fields are set before IntentService's own
    // setup.
    injectService();
    super.onCreate();
  }

  public void injectService() {
    if (!injected) {
      injected = true;
      ((MessageNotificationDismissServiceComponent) this.generatedComponent()).injectService((MessageNotificationDismissService) e_2.a(this));
    }

  }
}
