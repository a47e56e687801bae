package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.database.settings.dao.SettingsDao;

public final class SettingsDaoFactory implements ti.e_2 {
  private final Pi.a_2<SwipeDatabase> swipeDatabaseProvider;

  public SettingsDaoFactory(Pi.a_2<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public SettingsDao get() {
    // Asks the provider for the database on every get() call.
    return provideSettingsDao(swipeDatabaseProvider.get());
  }

  /**
   * Static, so a caller that already holds a database can use it without a provider.
   */
  public static SettingsDao provideSettingsDao(SwipeDatabase swipeDatabase) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideSettingsDao(swipeDatabase));
  }
}
