package com.aa.swipe.database.module;

import app.dispatchers.DispatcherProvider;

public final class ScopeManagerFactory implements ti.e_2 {
  @Override
  public DispatcherProvider get() {
    return provideScopeManager();
  }

  /**
   * Takes no inputs. Each call asks DatabaseModule for a new value.
   */
  public static DispatcherProvider provideScopeManager() {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideCoroutineScopeManager());
  }
}
