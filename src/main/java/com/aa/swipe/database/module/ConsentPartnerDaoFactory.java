/*
 * Supplies a ConsentPartnerDao from the SwipeDatabase. get obtains the database through its
 * provider at each call, and the static method asks DatabaseModule's singleton for the DAO.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.database.SwipeDatabase;

public final class ConsentPartnerDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public ConsentPartnerDaoFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentPartnerDao get() {
    // Holding only the provider means the database is not requested until get runs.
    return provideConsentPartnerDao(swipeDatabaseProvider.get());
  }

  public static ConsentPartnerDao provideConsentPartnerDao(SwipeDatabase swipeDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentPartnerDao(swipeDatabase));
  }
}
