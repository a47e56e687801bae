package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler;
import com.aa.swipe.communities.repositories.ChatMessageRepository2;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.network.id.UserIdProvider;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Returns a ChatMessageRepository2 from provideGroupChannelRepository. The field
 * sendBirdReportUserRepositoryProvider holds a ReportUserRepository, the type
 * InAppNotificationsRepositoryFactory produces.
 */
public final class SendBirdReportUserRepositoryFactory implements e_2 {
  private final CommunitiesModule module;

  private final a_2<CommunitiesGroupChannelHandler> groupChannelHandlerProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  private final a_2<ReportUserRepository> sendBirdReportUserRepositoryProvider;

  private final a_2<SettingsManager> settingsManagerProvider;

  private final a_2<UserIdProvider> userIdProvider;

  public SendBirdReportUserRepositoryFactory(CommunitiesModule module,
      a_2<CommunitiesGroupChannelHandler> groupChannelHandlerProvider,
      a_2<DispatcherProvider> scopeProvider,
      a_2<ReportUserRepository> sendBirdReportUserRepositoryProvider,
      a_2<SettingsManager> settingsManagerProvider,
      a_2<UserIdProvider> userIdProvider) {
    this.module = module;
    this.groupChannelHandlerProvider = groupChannelHandlerProvider;
    this.scopeProvider = scopeProvider;
    this.sendBirdReportUserRepositoryProvider = sendBirdReportUserRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * There are five dependencies, all of distinct types, in module order: channel handler,
   * dispatcher, report repository, settings, user id.
   */
  public static ChatMessageRepository2 provideSendBirdReportUserRepository(
      CommunitiesModule instance, CommunitiesGroupChannelHandler groupChannelHandler,
      DispatcherProvider scope, ReportUserRepository reportUserRepository,
      SettingsManager settingsManager, UserIdProvider userId) {
    return d_2.c(instance.provideGroupChannelRepository(groupChannelHandler, scope, reportUserRepository, settingsManager, userId));
  }

  /**
   * Each call requests all five dependencies again, left to right.
   */
  @Override
  public ChatMessageRepository2 get() {
    return provideSendBirdReportUserRepository(module, groupChannelHandlerProvider.get(), scopeProvider.get(), sendBirdReportUserRepositoryProvider.get(), settingsManagerProvider.get(), userIdProvider.get());
  }
}
