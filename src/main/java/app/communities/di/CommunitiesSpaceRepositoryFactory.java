/*
 * Builds a GroupSpaceRepository from six dependencies resolved through Dagger providers. get()
 * draws one instance from each provider and passes them, with the stored CommunitiesModule, to the
 * static provideCommunitiesSpaceRepository, which forwards them unchanged and fails fast on a null
 * result. The factory holds no state beyond the module and the providers, so calling get() again
 * simply repeats the resolution.
 */
package app.communities.di;

import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.SpaceCacheRepository;
import com.aa.swipe.communities.repositories.SpaceRepository;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.network.id.UserIdProvider;
import app.dispatchers.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the GroupSpaceRepository through the module's provideGroupSpaceRepository. It
 * consumes the SpaceRepository from CommunitiesRepositoryFactory, and its result feeds
 * GroupSpaceRepositoryFactory, so these bindings must not depend on each other circularly.
 */
public final class CommunitiesSpaceRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<CommunitiesService> serviceProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<SpaceCacheRepository> communitiesSpaceDataSourceProvider;

  private final Provider<SpaceRepository> activeCounterRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<UserIdProvider> userIdProvider;

  /**
   * The constructor only stores the module and the providers. Nothing is resolved until get()
   * runs, so the graph can be wired before any dependency exists.
   */
  public CommunitiesSpaceRepositoryFactory(CommunitiesModule module,
      Provider<CommunitiesService> serviceProvider, Provider<DispatcherProvider> scopeProvider,
      Provider<SpaceCacheRepository> communitiesSpaceDataSourceProvider,
      Provider<SpaceRepository> activeCounterRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<UserIdProvider> userIdProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.communitiesSpaceDataSourceProvider = communitiesSpaceDataSourceProvider;
    this.activeCounterRepositoryProvider = activeCounterRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.userIdProvider = userIdProvider;
  }

  public static GroupSpaceRepository provideCommunitiesSpaceRepository(
      CommunitiesModule instance, CommunitiesService service, DispatcherProvider scope,
      SpaceCacheRepository communitiesSpaceDataSource,
      SpaceRepository activeCounterRepository, SettingsManager settingsManager,
      UserIdProvider userId) {
    // checkNotNull turns a null from provideGroupSpaceRepository into an immediate
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideGroupSpaceRepository(service, scope, communitiesSpaceDataSource, activeCounterRepository, settingsManager, userId));
  }

  @Override
  public GroupSpaceRepository get() {
    // Arguments are evaluated left to right, so the service is resolved first and the user id
    // last. A provider that throws stops the build before the module method runs.
    return provideCommunitiesSpaceRepository(module, serviceProvider.get(), scopeProvider.get(), communitiesSpaceDataSourceProvider.get(), activeCounterRepositoryProvider.get(), settingsManagerProvider.get(), userIdProvider.get());
  }
}
