/*
 * Supplies a DatabaseFactory built from an Android Context. get asks the context provider each
 * time, and the static method passes that context to DatabaseModule's singleton, rejecting a null
 * result.
 */
package com.aa.swipe.database.module;

import android.content.Context;

import com.aa.swipe.persistence.database.factory.DatabaseFactory;

public final class DatabaseFactoryProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  public DatabaseFactoryProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseFactory get() {
    return provideDatabaseFactory(contextProvider.get());
  }

  /**
   * Callable directly with a ready Context.
   */
  public static DatabaseFactory provideDatabaseFactory(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabaseOpenListener(context));
  }
}
