/*
 * Supplies a UserSettingsDao from the SwipeDatabase. get fetches the database at every call, and
 * the static method obtains the DAO from DatabaseModule's singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.database.settings.dao.UserSettingsDao;

public final class UserSettingsDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public UserSettingsDaoFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public UserSettingsDao get() {
    return provideUserSettingsDao(swipeDatabaseProvider.get());
  }

  public static UserSettingsDao provideUserSettingsDao(SwipeDatabase swipeDatabase) {
    // A null DAO from the module raises NullPointerException rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserSettingsDao(swipeDatabase));
  }
}
