/*
 * Wires an AffinityProfileService provider to the module so consumers can obtain a TosDataSource,
 * with a null check on every result.
 */
package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.TosDataSource;
import com.aa.swipe.network.domains.profile.service.AffinityProfileService;

/**
 * Each get() resolves AffinityProfileService anew and builds a TosDataSource through
 * provideUserRepository.
 */
public final class ProfileServiceRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<AffinityProfileService> profileServiceProvider;

  public ProfileServiceRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<AffinityProfileService> profileServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public TosDataSource get() {
    return provideRepository(module, profileServiceProvider.get());
  }

  /**
   * Static counterpart of get(): it takes an already resolved service, calls the module once and
   * fails rather than return null.
   */
  public static TosDataSource provideRepository(CommunitiesModule module,
      AffinityProfileService profileService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserRepository(profileService));
  }
}
