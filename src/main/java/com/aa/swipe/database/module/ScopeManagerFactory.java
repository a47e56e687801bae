/*
 * Supplies a DispatcherProvider straight from DatabaseModule's singleton. With no inputs, the
 * factory holds no fields, and each get asks the module anew.
 */
package com.aa.swipe.database.module;

import app.dispatchers.DispatcherProvider;

public final class ScopeManagerFactory implements dagger.internal.Factory {
  @Override
  public DispatcherProvider get() {
    return provideScopeManager();
  }

  public static DispatcherProvider provideScopeManager() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCoroutineScopeManager());
  }
}
