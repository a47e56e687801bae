/*
 * Dagger factory that builds a NavConfigProvider. It pulls a channel status, a dispatcher provider
 * and an app configuration from its providers and passes them to NavModule.createNavConfig. The
 * static provideNavConfig does the actual building, so it can also be called directly with
 * instances already in hand.
 */
package com.aa.swipe.nav;

import javax.inject.Provider;

import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.nav.config.NavConfigProvider;

import app.dispatchers.DispatcherProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NavConfigFactory implements Factory {
  private final Provider<MutableChannelStatus> communitiesConfigRepositoryProvider;

  private final Provider<DispatcherProvider> scopeManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NavConfigFactory(Provider<MutableChannelStatus> communitiesConfigRepositoryProvider,
      Provider<DispatcherProvider> scopeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.communitiesConfigRepositoryProvider = communitiesConfigRepositoryProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public NavConfigProvider get() {
    // Asks every provider again on each call, so whether results are shared depends on how those
    // providers are scoped.
    return provideNavConfig(communitiesConfigRepositoryProvider.get(), scopeManagerProvider.get(), appConfigurationProvider.get());
  }

  public static NavConfigProvider provideNavConfig(
      MutableChannelStatus communitiesConfigRepository, DispatcherProvider scopeManager,
      AppConfiguration appConfiguration) {
    // A null from NavModule fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NavModule.INSTANCE.createNavConfig(communitiesConfigRepository, scopeManager, appConfiguration));
  }
}
