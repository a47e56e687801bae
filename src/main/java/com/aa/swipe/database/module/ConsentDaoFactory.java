/*
 * Supplies the ConsentResultDao of the SwipeDatabase. get requests a database each time, and the
 * static method hands it to DatabaseModule's singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentResultDao;
import com.aa.swipe.database.SwipeDatabase;

public final class ConsentDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public ConsentDaoFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentResultDao get() {
    return provideConsentDao(swipeDatabaseProvider.get());
  }

  public static ConsentResultDao provideConsentDao(SwipeDatabase swipeDatabase) {
    // A null DAO from the module becomes a NullPointerException rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentResultDao(swipeDatabase));
  }
}
