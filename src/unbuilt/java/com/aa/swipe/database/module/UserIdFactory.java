package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.dao.UserSettingsDao;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.network.id.UserIdProvider;
import app.dispatchers.DispatcherProvider;

public final class UserIdFactory implements ti.e_2 {
  private final Pi.a_2<UserSettingsDao> userSettingsDaoProvider;

  private final Pi.a_2<SettingsManager> settingsManagerProvider;

  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  public UserIdFactory(Pi.a_2<UserSettingsDao> userSettingsDaoProvider,
      Pi.a_2<SettingsManager> settingsManagerProvider,
      Pi.a_2<DispatcherProvider> scopeManagerProvider) {
    this.userSettingsDaoProvider = userSettingsDaoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public UserIdProvider get() {
    // Reads the DAO, the settings manager and the dispatcher provider, in that order, on every
    // call.
    return provideUserId(userSettingsDaoProvider.get(), settingsManagerProvider.get(), scopeManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds all three dependencies can use it without providers.
   */
  public static UserIdProvider provideUserId(UserSettingsDao userSettingsDao,
      SettingsManager settingsManager, DispatcherProvider scopeManager) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideUserIdProvider(userSettingsDao, settingsManager, scopeManager));
  }
}
