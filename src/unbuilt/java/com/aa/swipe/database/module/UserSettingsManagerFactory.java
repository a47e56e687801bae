package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.dao.UserSettingsDao;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.network.id.UserIdProvider;
import app.dispatchers.DispatcherProvider;

public final class UserSettingsManagerFactory implements ti.e_2 {
  private final Pi.a_2<UserSettingsDao> userSettingsDaoProvider;

  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<DispatcherProvider> coroutineScopeManagerProvider;

  public UserSettingsManagerFactory(Pi.a_2<UserSettingsDao> userSettingsDaoProvider,
      Pi.a_2<UserIdProvider> userIdProvider,
      Pi.a_2<DispatcherProvider> coroutineScopeManagerProvider) {
    this.userSettingsDaoProvider = userSettingsDaoProvider;
    this.userIdProvider = userIdProvider;
    this.coroutineScopeManagerProvider = coroutineScopeManagerProvider;
  }

  @Override
  public UserSettingsManager get() {
    // Reads the DAO, the user id provider and the dispatcher provider, in that order, on every
    // call.
    return provideUserSettingsManager(userSettingsDaoProvider.get(), userIdProvider.get(), coroutineScopeManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds all three dependencies can use it without providers.
   */
  public static UserSettingsManager provideUserSettingsManager(UserSettingsDao userSettingsDao,
      UserIdProvider userIdProvider, DispatcherProvider scopeManager) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideUserSettingsManager(userSettingsDao, userIdProvider, scopeManager));
  }
}
