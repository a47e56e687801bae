/*
 * Supplies a UserSettingsManager built from a UserSettingsDao, a UserIdProvider and a
 * DispatcherProvider. get fetches each input from its provider on every call, and the static
 * method hands them to DatabaseModule's singleton. Because it needs a UserIdProvider, the type
 * UserIdFactory yields, that provider is obtained before this manager can be built.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.dao.UserSettingsDao;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.network.id.UserIdProvider;
import app.dispatchers.DispatcherProvider;

public final class UserSettingsManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserSettingsDao> userSettingsDaoProvider;

  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<DispatcherProvider> coroutineScopeManagerProvider;

  public UserSettingsManagerFactory(javax.inject.Provider<UserSettingsDao> userSettingsDaoProvider,
      javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<DispatcherProvider> coroutineScopeManagerProvider) {
    this.userSettingsDaoProvider = userSettingsDaoProvider;
    this.userIdProvider = userIdProvider;
    this.coroutineScopeManagerProvider = coroutineScopeManagerProvider;
  }

  @Override
  public UserSettingsManager get() {
    // Inputs are requested left to right: DAO, then UserIdProvider, then DispatcherProvider, so a
    // failure in one skips the rest.
    return provideUserSettingsManager(userSettingsDaoProvider.get(), userIdProvider.get(), coroutineScopeManagerProvider.get());
  }

  public static UserSettingsManager provideUserSettingsManager(UserSettingsDao userSettingsDao,
      UserIdProvider userIdProvider, DispatcherProvider scopeManager) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserSettingsManager(userSettingsDao, userIdProvider, scopeManager));
  }
}
