package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao;

public final class RateCardDaoFactory implements ti.e_2 {
  private final Pi.a_2<SwipeDatabase> swipeDatabaseProvider;

  public RateCardDaoFactory(Pi.a_2<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public RateCardAreaIdDao get() {
    // Asks the provider for the database on every get() call.
    return provideRateCardDao(swipeDatabaseProvider.get());
  }

  /**
   * Static, so a caller that already holds a database can use it without a provider.
   */
  public static RateCardAreaIdDao provideRateCardDao(SwipeDatabase swipeDatabase) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideRateCardDao(swipeDatabase));
  }
}
