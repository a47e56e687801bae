package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.database.SwipeDatabase;

public final class ConsentPartnerMetadataDaoFactory implements ti.e_2 {
  private final Pi.a_2<SwipeDatabase> swipeDatabaseProvider;

  public ConsentPartnerMetadataDaoFactory(
      Pi.a_2<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentPartnerMetadataDao get() {
    // Asks the provider for the database on every get() call.
    return provideConsentPartnerMetadataDao(swipeDatabaseProvider.get());
  }

  /**
   * Static, so a caller that already holds a database can use it without a provider.
   */
  public static ConsentPartnerMetadataDao provideConsentPartnerMetadataDao(
      SwipeDatabase swipeDatabase) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideConsentPartnerMetadataDao(swipeDatabase));
  }
}
