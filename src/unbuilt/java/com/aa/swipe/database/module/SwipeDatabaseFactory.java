package com.aa.swipe.database.module;

import android.content.Context;

import com.aa.swipe.database.SwipeDatabase;
import app.database.EncryptedRoomFactory;

public final class SwipeDatabaseFactory implements ti.e_2 {
  private final Pi.a_2<Context> contextProvider;

  private final Pi.a_2<EncryptedRoomFactory> databaseCreationUseCaseProvider;

  public SwipeDatabaseFactory(Pi.a_2<Context> contextProvider,
      Pi.a_2<EncryptedRoomFactory> databaseCreationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseCreationUseCaseProvider = databaseCreationUseCaseProvider;
  }

  @Override
  public SwipeDatabase get() {
    // Reads the context first and then the EncryptedRoomFactory. Each get() asks DatabaseModule
    // for a database again.
    return provideSwipeDatabase(contextProvider.get(), databaseCreationUseCaseProvider.get());
  }

  /**
   * Static, so a caller that already holds both inputs can build the database directly.
   */
  public static SwipeDatabase provideSwipeDatabase(Context context,
      EncryptedRoomFactory databaseCreationUseCase) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideSwipeDatabase(context, databaseCreationUseCase));
  }
}
