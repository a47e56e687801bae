/*
 * Supplies a ChatMessageRepository2 from CommunitiesModule.provideGroupChannelRepository, fed with
 * a CommunitiesGroupChannelHandler, a DispatcherProvider, a ReportUserRepository, a
 * SettingsManager and a UserIdProvider. The five providers are fixed at construction. get()
 * resolves them and passes the values, with the module, to the static
 * provideSendBirdReportUserRepository, which forwards them unchanged and rejects a null result.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler;
import com.aa.swipe.communities.repositories.ChatMessageRepository2;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.network.id.UserIdProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SendBirdReportUserRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<CommunitiesGroupChannelHandler> groupChannelHandlerProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  /**
   * Typed ReportUserRepository, the type that InAppNotificationsRepositoryFactory produces.
   */
  private final Provider<ReportUserRepository> sendBirdReportUserRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<UserIdProvider> userIdProvider;

  public SendBirdReportUserRepositoryFactory(CommunitiesModule module,
      Provider<CommunitiesGroupChannelHandler> groupChannelHandlerProvider,
      Provider<DispatcherProvider> scopeProvider,
      Provider<ReportUserRepository> sendBirdReportUserRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<UserIdProvider> userIdProvider) {
    this.module = module;
    this.groupChannelHandlerProvider = groupChannelHandlerProvider;
    this.scopeProvider = scopeProvider;
    this.sendBirdReportUserRepositoryProvider = sendBirdReportUserRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * The ReportUserRepository is the third module argument, after the channel handler and the
   * scope, so direct callers of this static form must pass values in that order. A null from the
   * module becomes NullPointerException.
   */
  public static ChatMessageRepository2 provideSendBirdReportUserRepository(
      CommunitiesModule instance, CommunitiesGroupChannelHandler groupChannelHandler,
      DispatcherProvider scope, ReportUserRepository reportUserRepository,
      SettingsManager settingsManager, UserIdProvider userId) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupChannelRepository(groupChannelHandler, scope, reportUserRepository, settingsManager, userId));
  }

  @Override
  public ChatMessageRepository2 get() {
    // Providers resolve in field order on each call, and none of the results are kept.
    return provideSendBirdReportUserRepository(module, groupChannelHandlerProvider.get(), scopeProvider.get(), sendBirdReportUserRepositoryProvider.get(), settingsManagerProvider.get(), userIdProvider.get());
  }
}
