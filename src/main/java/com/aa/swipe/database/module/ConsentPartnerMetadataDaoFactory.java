/*
 * Supplies a ConsentPartnerMetadataDao from the SwipeDatabase. get draws a database from its
 * provider on every call, and the static method passes it to DatabaseModule's singleton, throwing
 * NullPointerException if the module returns null.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.database.SwipeDatabase;

public final class ConsentPartnerMetadataDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public ConsentPartnerMetadataDaoFactory(
      javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentPartnerMetadataDao get() {
    // Nothing is cached here, so repeat calls return whatever instance the provider and module
    // yield.
    return provideConsentPartnerMetadataDao(swipeDatabaseProvider.get());
  }

  public static ConsentPartnerMetadataDao provideConsentPartnerMetadataDao(
      SwipeDatabase swipeDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentPartnerMetadataDao(swipeDatabase));
  }
}
