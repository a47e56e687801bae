/*
 * Supplies a RateCardAreaIdDao from the SwipeDatabase. get requests the database at each call, and
 * the static method obtains the DAO from DatabaseModule's singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao;

public final class RateCardDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public RateCardDaoFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public RateCardAreaIdDao get() {
    return provideRateCardDao(swipeDatabaseProvider.get());
  }

  public static RateCardAreaIdDao provideRateCardDao(SwipeDatabase swipeDatabase) {
    // Fails with NullPointerException when the module returns null, so callers never receive a
    // null DAO.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRateCardDao(swipeDatabase));
  }
}
