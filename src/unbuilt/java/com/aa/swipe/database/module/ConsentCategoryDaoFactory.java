package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.database.SwipeDatabase;

public final class ConsentCategoryDaoFactory implements ti.e_2 {
  private final Pi.a_2<SwipeDatabase> swipeDatabaseProvider;

  public ConsentCategoryDaoFactory(Pi.a_2<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentCategoryDao get() {
    // Asks the provider for the database on every get() call.
    return provideConsentCategoryDao(swipeDatabaseProvider.get());
  }

  public static ConsentCategoryDao provideConsentCategoryDao(SwipeDatabase swipeDatabase) {
    // Delegates to provideConsentDao, which returns the category DAO here.
    return ti.d_2.c(DatabaseModule.INSTANCE.provideConsentDao(swipeDatabase));
  }
}
