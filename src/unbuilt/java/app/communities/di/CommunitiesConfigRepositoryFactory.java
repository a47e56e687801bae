package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.MessageReportRepository;
import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.communities.repositories.SessionRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.id.UserIdProvider;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Builds a MessageReportRepository from provideReportMessageRepository. It has seven dependencies,
 * the largest set in this package, including the MutableChannelStatus that NavUpdaterFactory also
 * consumes.
 */
public final class CommunitiesConfigRepositoryFactory implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<DispatcherProvider> scopeProvider;

  private final a_2<SessionRepository> communitiesUserRepositoryProvider;

  private final a_2<SettingsManager> settingsManagerProvider;

  private final a_2<CommunitiesService> serviceProvider;

  private final a_2<AppConfiguration> configProvider;

  private final a_2<UserIdProvider> userIdProvider;

  private final a_2<MutableChannelStatus> configRepoProvider;

  public CommunitiesConfigRepositoryFactory(CommunitiesModule2 module,
      a_2<DispatcherProvider> scopeProvider,
      a_2<SessionRepository> communitiesUserRepositoryProvider,
      a_2<SettingsManager> settingsManagerProvider,
      a_2<CommunitiesService> serviceProvider,
      a_2<AppConfiguration> configProvider, a_2<UserIdProvider> userIdProvider,
      a_2<MutableChannelStatus> configRepoProvider) {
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
   * The order is fixed by the module method: dispatcher, session repository, settings, service,
   * app configuration, user id, channel status. Every type is distinct.
   */
  public static MessageReportRepository provideCommunitiesConfigRepository(
      CommunitiesModule2 instance, DispatcherProvider scope,
      SessionRepository communitiesUserRepository, SettingsManager settingsManager,
      CommunitiesService service, AppConfiguration config, UserIdProvider userId,
      MutableChannelStatus configRepo) {
    return d_2.c(instance.provideReportMessageRepository(scope, communitiesUserRepository, settingsManager, service, config, userId, configRepo));
  }

  /**
   * All seven dependencies are requested again on each call, left to right.
   */
  @Override
  public MessageReportRepository get() {
    return provideCommunitiesConfigRepository(module, scopeProvider.get(), communitiesUserRepositoryProvider.get(), settingsManagerProvider.get(), serviceProvider.get(), configProvider.get(), userIdProvider.get(), configRepoProvider.get());
  }
}
