/*
 * Sets the three injected fields of a FirebasePushListener from providers stored at construction.
 * injectMembers takes one fresh value from each provider and passes it to a static setter. Each
 * setter writes its field directly, so other code can also call the setters on their own with
 * values it already has.
 */
package com.aa.swipe.firebase.fcm;

import com.aa.swipe.main.AppConfiguration;

import app.dispatchers.DispatcherProvider;

import dagger.MembersInjector;

public final class FirebasePushListenerMembersInjector implements MembersInjector<FirebasePushListener> {
  private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

  private final javax.inject.Provider<FcmPrefs> prefsProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  public FirebasePushListenerMembersInjector(javax.inject.Provider<AppConfiguration> appConfigurationProvider,
      javax.inject.Provider<FcmPrefs> prefsProvider, javax.inject.Provider<DispatcherProvider> scopeManagerProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.prefsProvider = prefsProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public void injectMembers(FirebasePushListener instance) {
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectScopeManager(instance, scopeManagerProvider.get());
  }

  public static void injectAppConfiguration(FirebasePushListener instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectPrefs(FirebasePushListener instance, FcmPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * The field named scopeManager is given a DispatcherProvider.
   */
  public static void injectScopeManager(FirebasePushListener instance,
      DispatcherProvider scopeManager) {
    instance.scopeManager = scopeManager;
  }
}
