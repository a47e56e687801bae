package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.TosDataSource;
import com.aa.swipe.network.domains.profile.service.ProfileService;

/**
 * Each get() resolves ProfileService anew and builds a TosDataSource through
 * provideUserRepository.
 */
public final class ProfileServiceRepositoryFactory implements ti.e_2 {
  private final CommunitiesModule module;

  private final Pi.a_2<ProfileService> profileServiceProvider;

  public ProfileServiceRepositoryFactory(CommunitiesModule module,
      Pi.a_2<ProfileService> profileServiceProvider) {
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
    return ti.d_2.c(module.provideUserRepository(profileService));
  }
}
