/*
 * Produces a ChannelStatusInfo by resolving an AppConfiguration and passing it to the module's
 * provideConfigRepository.
 */
package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.ChannelStatusInfo;
import com.aa.swipe.main.AppConfiguration;

public final class AppConfigRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

  public AppConfigRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ChannelStatusInfo get() {
    // A new AppConfiguration lookup happens on every get(); nothing is cached here.
    return provideRepository(module, appConfigurationProvider.get());
  }

  public static ChannelStatusInfo provideRepository(CommunitiesModule module,
      AppConfiguration appConfiguration) {
    // Fails instead of returning null when the module method yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfigRepository(appConfiguration));
  }
}
