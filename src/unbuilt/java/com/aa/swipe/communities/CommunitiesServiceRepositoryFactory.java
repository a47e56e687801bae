package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.BlockingItemProvider;
import com.aa.swipe.network.domains.profile.service.ProfileService;

/**
 * Each get() pulls a fresh ProfileService from the provider; this class caches nothing.
 */
public final class CommunitiesServiceRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<ProfileService> serviceProvider;

  public CommunitiesServiceRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<ProfileService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BlockingItemProvider get() {
    return provideRepository(module, serviceProvider.get());
  }

  /**
   * The static form lets callers supply the service directly without a factory instance.
   */
  public static BlockingItemProvider provideRepository(CommunitiesModule module,
      ProfileService service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommunitiesRepository(service));
  }
}
