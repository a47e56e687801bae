package com.aa.swipe.push.message;

import androidx.core.app.g_2;

import pi.i_2;

import si.c_2;
import si.e_2;

/**
 * Same lazy component manager and one-time injection as the dismiss service base, for
 * QuickReplyService.
 */
public abstract class QuickReplyServiceBase extends g_2 implements c_2 {
  private volatile i_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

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
    // Injects before super.onCreate so members are set before the superclass's setup runs.
    injectService();
    super.onCreate();
  }

  public void injectService() {
    // The flag stops a second injection if injectService is called again.
    if (!injected) {
      injected = true;
      ((QuickReplyServiceComponent) generatedComponent()).injectService((QuickReplyService) e_2.a(this));
    }
  }
}
