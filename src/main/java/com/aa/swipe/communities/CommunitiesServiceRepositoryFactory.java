/*
 * Supplies a BlockingItemProvider by passing an AffinityProfileService to the module's
 * provideCommunitiesRepository, with a null check on the result.
 */
package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.BlockingItemProvider;
import com.aa.swipe.network.domains.profile.service.AffinityProfileService;

/**
 * Each get() pulls a fresh AffinityProfileService from the provider; this class caches nothing.
 */
public final class CommunitiesServiceRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<AffinityProfileService> serviceProvider;

  public CommunitiesServiceRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<AffinityProfileService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BlockingItemProvider get() {
    return provideRepository(module, serviceProvider.get());
  }

  /**
   * This static entry lets a caller build the repository from a service it already has; a null
   * module result makes it fail.
   */
  public static BlockingItemProvider provideRepository(CommunitiesModule module,
      AffinityProfileService service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommunitiesRepository(service));
  }
}
