/*
 * Builds a SpaceCacheRepository from a SpaceRepository, a SettingsManager and a UserIdProvider via
 * the module's provideSpaceRepository. get() resolves the three providers fresh on each call and
 * delegates to the static provideRepository, which rejects a null result.
 */
package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.SpaceCacheRepository;
import com.aa.swipe.communities.repository.SpaceRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.network.id.UserIdProvider;

public final class CommunitiesSpaceRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  /**
   * Supplies the SpaceRepository that is passed first to provideSpaceRepository.
   */
  private final javax.inject.Provider<SpaceRepository> communitiesSpaceDaoProvider;

  private final javax.inject.Provider<SettingsManager> settingsManagerProvider;

  /**
   * Holds a provider of UserIdProvider; get() unwraps it once per call.
   */
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  public CommunitiesSpaceRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<SpaceRepository> communitiesSpaceDaoProvider,
      javax.inject.Provider<SettingsManager> settingsManagerProvider,
      javax.inject.Provider<UserIdProvider> userIdProvider) {
    this.module = module;
    this.communitiesSpaceDaoProvider = communitiesSpaceDaoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SpaceCacheRepository get() {
    // Arguments resolve left to right, so the SpaceRepository provider is queried first, then
    // settings, then the user id.
    return provideRepository(module, communitiesSpaceDaoProvider.get(), settingsManagerProvider.get(), userIdProvider.get());
  }

  public static SpaceCacheRepository provideRepository(CommunitiesModule module,
      SpaceRepository communitiesSpaceDao, SettingsManager settingsManager,
      UserIdProvider userIdProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSpaceRepository(communitiesSpaceDao, settingsManager, userIdProvider));
  }
}
