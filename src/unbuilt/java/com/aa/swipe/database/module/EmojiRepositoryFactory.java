package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.emoji.repository.EmojiDao;

public final class EmojiRepositoryFactory implements ti.e_2 {
  private final Pi.a_2<SwipeDatabase> swipeDatabaseProvider;

  public EmojiRepositoryFactory(Pi.a_2<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public EmojiDao get() {
    // Asks the provider for the database on every get() call.
    return provideEmojiRepository(swipeDatabaseProvider.get());
  }

  /**
   * Static, so a caller that already holds a database can use it without a provider.
   */
  public static EmojiDao provideEmojiRepository(SwipeDatabase swipeDatabase) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideEmojiRepository(swipeDatabase));
  }
}
