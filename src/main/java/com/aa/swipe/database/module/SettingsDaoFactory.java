/*
 * Supplies a SettingsDao from the SwipeDatabase. get draws the database from its provider on every
 * call, and the static method delegates to DatabaseModule's singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.database.settings.dao.SettingsDao;

public final class SettingsDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public SettingsDaoFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public SettingsDao get() {
    return provideSettingsDao(swipeDatabaseProvider.get());
  }

  public static SettingsDao provideSettingsDao(SwipeDatabase swipeDatabase) {
    // A null result from the module raises NullPointerException rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSettingsDao(swipeDatabase));
  }
}
