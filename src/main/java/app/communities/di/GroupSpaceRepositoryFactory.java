/*
 * Dagger factory that turns a GroupSpaceRepository, together with settings, dispatcher and user id
 * dependencies, into a MessageStatusRepository through the module's provideSpaceUserRepository.
 * get() resolves the four providers and calls the static provideGroupSpaceRepository, which
 * returns the MessageStatusRepository and throws NullPointerException if the module yields null.
 */
package app.communities.di;

import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import com.aa.swipe.communities.repositories.MessageStatusRepository;
import com.aa.swipe.network.id.UserIdProvider;
import app.dispatchers.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupSpaceRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  /**
   * Supplies a GroupSpaceRepository, the type that CommunitiesSpaceRepositoryFactory produces, so
   * resolving it pulls in that factory's six dependencies as well.
   */
  private final Provider<GroupSpaceRepository> groupSpaceRepoProvider;

  private final Provider<UserIdProvider> userIdProvider;

  public GroupSpaceRepositoryFactory(CommunitiesModule module,
      Provider<SettingsManager> settingsManagerProvider, Provider<DispatcherProvider> scopeProvider,
      Provider<GroupSpaceRepository> groupSpaceRepoProvider,
      Provider<UserIdProvider> userIdProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
    this.scopeProvider = scopeProvider;
    this.groupSpaceRepoProvider = groupSpaceRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MessageStatusRepository provideGroupSpaceRepository(CommunitiesModule instance,
      SettingsManager settingsManager, DispatcherProvider scope,
      GroupSpaceRepository groupSpaceRepo, UserIdProvider userId) {
    // The module method takes settings, dispatcher, group repository and user id in the same order
    // as this method's parameters. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideSpaceUserRepository(settingsManager, scope, groupSpaceRepo, userId));
  }

  @Override
  public MessageStatusRepository get() {
    // Each get() resolves all four providers, including a GroupSpaceRepository, so that chain
    // is built first.
    return provideGroupSpaceRepository(module, settingsManagerProvider.get(), scopeProvider.get(), groupSpaceRepoProvider.get(), userIdProvider.get());
  }
}
