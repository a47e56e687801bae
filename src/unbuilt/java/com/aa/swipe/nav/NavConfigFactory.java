package com.aa.swipe.nav;

import Pi.a_2;

import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.nav.config.NavConfigProvider;

import app.dispatchers.DispatcherProvider;

import ti.d_2;
import ti.e_2;

public final class NavConfigFactory implements e_2 {
  private final a_2<MutableChannelStatus> communitiesConfigRepositoryProvider;

  private final a_2<DispatcherProvider> scopeManagerProvider;

  private final a_2<AppConfiguration> appConfigurationProvider;

  public NavConfigFactory(a_2<MutableChannelStatus> communitiesConfigRepositoryProvider,
      a_2<DispatcherProvider> scopeManagerProvider,
      a_2<AppConfiguration> appConfigurationProvider) {
    this.communitiesConfigRepositoryProvider = communitiesConfigRepositoryProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public NavConfigProvider get() {
    // Each get() pulls a fresh value from every provider; nothing is cached in this factory.
    return provideNavConfig(communitiesConfigRepositoryProvider.get(), scopeManagerProvider.get(), appConfigurationProvider.get());
  }

  /**
   * Static, so the config can be built without a factory instance. The three dependencies go
   * straight to NavModule.INSTANCE.createNavConfig in this order.
   */
  public static NavConfigProvider provideNavConfig(
      MutableChannelStatus communitiesConfigRepository, DispatcherProvider scopeManager,
      AppConfiguration appConfiguration) {
    return d_2.c(NavModule.INSTANCE.createNavConfig(communitiesConfigRepository, scopeManager, appConfiguration));
  }
}
