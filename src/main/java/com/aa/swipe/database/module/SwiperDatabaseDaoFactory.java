/*
 * Supplies a SwiperConfigItemDao from the SwipeDatabase. get asks the database provider on every
 * call, and the static method delegates to DatabaseModule's singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.swiper.database.SwiperConfigItemDao;

public final class SwiperDatabaseDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public SwiperDatabaseDaoFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public SwiperConfigItemDao get() {
    return provideSwiperDao(swipeDatabaseProvider.get());
  }

  public static SwiperConfigItemDao provideSwiperDao(SwipeDatabase swipeDatabase) {
    // Throws NullPointerException when the module yields null, so no null DAO is handed out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSwiperDao(swipeDatabase));
  }
}
