package com.aa.swipe.database.module;

import android.content.Context;

import com.aa.swipe.persistence.database.factory.DatabaseFactory;

public final class DatabaseFactoryProvider implements ti.e_2 {
  private final Pi.a_2<Context> contextProvider;

  public DatabaseFactoryProvider(Pi.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseFactory get() {
    // Reads the context from its provider on every call.
    return provideDatabaseFactory(contextProvider.get());
  }

  public static DatabaseFactory provideDatabaseFactory(Context context) {
    // The DatabaseFactory comes from provideDatabaseOpenListener.
    return ti.d_2.c(DatabaseModule.INSTANCE.provideDatabaseOpenListener(context));
  }
}
