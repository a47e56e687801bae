/*
 * Supplies a ConsentCategoryDao drawn from the SwipeDatabase. get keeps no instance of its own: it
 * asks the database provider again on each call before delegating to DatabaseModule's singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.database.SwipeDatabase;

public final class ConsentCategoryDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public ConsentCategoryDaoFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentCategoryDao get() {
    return provideConsentCategoryDao(swipeDatabaseProvider.get());
  }

  /**
   * Usable without a factory when a database is at hand; a null result throws
   * NullPointerException.
   */
  public static ConsentCategoryDao provideConsentCategoryDao(SwipeDatabase swipeDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentDao(swipeDatabase));
  }
}
