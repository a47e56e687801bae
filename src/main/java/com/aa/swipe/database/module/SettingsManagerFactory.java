/*
 * Supplies a SettingsManager built from a SettingsDao and a DispatcherProvider. get pulls both
 * from their providers on every call, and the static method delegates to DatabaseModule's
 * singleton and rejects a null result.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.dao.SettingsDao;
import com.aa.swipe.database.settings.manager.SettingsManager;
import app.dispatchers.DispatcherProvider;

public final class SettingsManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SettingsDao> settingsDaoProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  public SettingsManagerFactory(javax.inject.Provider<SettingsDao> settingsDaoProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider) {
    this.settingsDaoProvider = settingsDaoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public SettingsManager get() {
    // Java evaluates arguments left to right, so the SettingsDao is requested before the
    // DispatcherProvider, and an exception from the first stops the second request.
    return provideSettingsManager(settingsDaoProvider.get(), scopeManagerProvider.get());
  }

  public static SettingsManager provideSettingsManager(SettingsDao settingsDao,
      DispatcherProvider scopeManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSettingsManager(settingsDao, scopeManager));
  }
}
