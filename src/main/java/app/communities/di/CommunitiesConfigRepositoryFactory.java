/*
 * Supplies a MessageReportRepository by handing seven dependencies to
 * CommunitiesModule2.provideReportMessageRepository. The constructor stores one Provider per
 * dependency. get() resolves each Provider and passes the results, with the module, to the static
 * provideCommunitiesConfigRepository, which makes the module call and checks the result for null.
 * No state is kept beyond the final fields, so every get() repeats the resolution and the module
 * call.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.MessageReportRepository;
import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.communities.repositories.SessionRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.id.UserIdProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CommunitiesConfigRepositoryFactory implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<SessionRepository> communitiesUserRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CommunitiesService> serviceProvider;

  private final Provider<AppConfiguration> configProvider;

  private final Provider<UserIdProvider> userIdProvider;

  private final Provider<MutableChannelStatus> configRepoProvider;

  public CommunitiesConfigRepositoryFactory(CommunitiesModule2 module,
      Provider<DispatcherProvider> scopeProvider,
      Provider<SessionRepository> communitiesUserRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommunitiesService> serviceProvider,
      Provider<AppConfiguration> configProvider, Provider<UserIdProvider> userIdProvider,
      Provider<MutableChannelStatus> configRepoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.communitiesUserRepositoryProvider = communitiesUserRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.userIdProvider = userIdProvider;
    this.configRepoProvider = configRepoProvider;
  }

  /**
   * Static entry used by get(), and callable directly by code that already holds all seven values.
   * Arguments go to the module in the order received. A null from the module makes
   * checkNotNullFromProvides throw NullPointerException rather than return it.
   */
  public static MessageReportRepository provideCommunitiesConfigRepository(
      CommunitiesModule2 instance, DispatcherProvider scope,
      SessionRepository communitiesUserRepository, SettingsManager settingsManager,
      CommunitiesService service, AppConfiguration config, UserIdProvider userId,
      MutableChannelStatus configRepo) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportMessageRepository(scope, communitiesUserRepository, settingsManager, service, config, userId, configRepo));
  }

  @Override
  public MessageReportRepository get() {
    // Java evaluates arguments left to right, so the providers resolve in field order, from
    // scopeProvider to configRepoProvider. A Provider that throws stops the call before the module
    // is reached.
    return provideCommunitiesConfigRepository(module, scopeProvider.get(), communitiesUserRepositoryProvider.get(), settingsManagerProvider.get(), serviceProvider.get(), configProvider.get(), userIdProvider.get(), configRepoProvider.get());
  }
}
