package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentResultDao;
import com.aa.swipe.database.SwipeDatabase;

public final class ConsentDaoFactory implements ti.e_2 {
  private final Pi.a_2<SwipeDatabase> swipeDatabaseProvider;

  public ConsentDaoFactory(Pi.a_2<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentResultDao get() {
    // Asks the provider for the database on every get() call.
    return provideConsentDao(swipeDatabaseProvider.get());
  }

  public static ConsentResultDao provideConsentDao(SwipeDatabase swipeDatabase) {
    // Delegates to provideConsentResultDao, so the type returned is ConsentResultDao.
    return ti.d_2.c(DatabaseModule.INSTANCE.provideConsentResultDao(swipeDatabase));
  }
}
