/*
 * Supplies a TokenManager assembled from a UserSettingsManager, a SettingsManager and a
 * DispatcherProvider. get requests all three from their providers on every call and passes them to
 * the static method, which delegates to DatabaseModule's singleton. The SettingsManager input is
 * the type SettingsManagerFactory yields, and the UserSettingsManager input is the type
 * UserSettingsManagerFactory yields.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import app.dispatchers.DispatcherProvider;
import auth.token.TokenManager;

public final class SettingsRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider;

  private final javax.inject.Provider<SettingsManager> settingsManagerProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  public SettingsRepositoryFactory(
      javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider,
      javax.inject.Provider<SettingsManager> settingsManagerProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public TokenManager get() {
    // Inputs are requested left to right: user settings manager, then settings manager, then
    // dispatcher provider. A failure in one stops the later requests.
    return provideSettingsRepository(userSettingsManagerProvider.get(), settingsManagerProvider.get(), scopeManagerProvider.get());
  }

  public static TokenManager provideSettingsRepository(UserSettingsManager userSettingsManager,
      SettingsManager settingsManager, DispatcherProvider scopeManager) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSettingsRepository(userSettingsManager, settingsManager, scopeManager));
  }
}
