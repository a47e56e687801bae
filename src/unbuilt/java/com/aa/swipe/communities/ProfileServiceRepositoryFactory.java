package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.TosDataSource;
import com.aa.swipe.network.domains.profile.service.ProfileService;

/**
 * Each get() resolves ProfileService anew and builds a TosDataSource through
 * provideUserRepository.
 */
public final class ProfileServiceRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<ProfileService> profileServiceProvider;

  public ProfileServiceRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public TosDataSource get() {
    return provideRepository(module, profileServiceProvider.get());
  }

  /**
   * Despite this method's name, the module call used here is provideUserRepository.
   */
  public static TosDataSource provideRepository(CommunitiesModule module,
      ProfileService profileService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserRepository(profileService));
  }
}
