/*
 * Supplies a UserIdProvider built from a UserSettingsDao, a SettingsManager and a
 * DispatcherProvider. get draws each input from its provider on every call, and the static method
 * passes them to DatabaseModule's singleton. Its output type is an input of
 * UserSettingsManagerFactory, while it takes no UserSettingsManager itself.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.dao.UserSettingsDao;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.network.id.UserIdProvider;
import app.dispatchers.DispatcherProvider;

public final class UserIdFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserSettingsDao> userSettingsDaoProvider;

  private final javax.inject.Provider<SettingsManager> settingsManagerProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  public UserIdFactory(javax.inject.Provider<UserSettingsDao> userSettingsDaoProvider,
      javax.inject.Provider<SettingsManager> settingsManagerProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider) {
    this.userSettingsDaoProvider = userSettingsDaoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public UserIdProvider get() {
    // Arguments are evaluated left to right, so the UserSettingsDao is requested first, and a
    // failure there skips the later two requests.
    return provideUserId(userSettingsDaoProvider.get(), settingsManagerProvider.get(), scopeManagerProvider.get());
  }

  public static UserIdProvider provideUserId(UserSettingsDao userSettingsDao,
      SettingsManager settingsManager, DispatcherProvider scopeManager) {
    // Rejects a null result with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserIdProvider(userSettingsDao, settingsManager, scopeManager));
  }
}
