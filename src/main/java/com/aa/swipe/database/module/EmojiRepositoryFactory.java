/*
 * Supplies an EmojiDao from the SwipeDatabase. get fetches the database on each call and hands it
 * to the static method, which delegates to DatabaseModule's singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.emoji.repository.EmojiDao;

public final class EmojiRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public EmojiRepositoryFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public EmojiDao get() {
    return provideEmojiRepository(swipeDatabaseProvider.get());
  }

  public static EmojiDao provideEmojiRepository(SwipeDatabase swipeDatabase) {
    // A null DAO from the module throws NullPointerException here instead of reaching callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEmojiRepository(swipeDatabase));
  }
}
