/*
 * Supplies the SwipeDatabase from a Context and an EncryptedRoomFactory. get obtains both from
 * their providers on each call, and the static method hands them to DatabaseModule's singleton.
 * The DAO factories in this package take a SwipeDatabase as their input.
 */
package com.aa.swipe.database.module;

import android.content.Context;

import com.aa.swipe.database.SwipeDatabase;
import app.database.EncryptedRoomFactory;

public final class SwipeDatabaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<EncryptedRoomFactory> databaseCreationUseCaseProvider;

  public SwipeDatabaseFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EncryptedRoomFactory> databaseCreationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseCreationUseCaseProvider = databaseCreationUseCaseProvider;
  }

  @Override
  public SwipeDatabase get() {
    return provideSwipeDatabase(contextProvider.get(), databaseCreationUseCaseProvider.get());
  }

  public static SwipeDatabase provideSwipeDatabase(Context context,
      EncryptedRoomFactory databaseCreationUseCase) {
    // A null database from the module throws NullPointerException here rather than reaching the
    // DAO factories.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSwipeDatabase(context, databaseCreationUseCase));
  }
}
