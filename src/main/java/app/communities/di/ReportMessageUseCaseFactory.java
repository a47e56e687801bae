/*
 * Builds an InAppNotificationRecorder. get() resolves six providers and passes the values, in the
 * same order, through a static helper to the module's provideReportMessageUseCase, whose result is
 * null-checked. The constructor only stores references, so no dependency, including the
 * InAppNotificationStore, is looked up until get() runs. Each get() looks all of them up again.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.InAppNotificationRecorder;
import com.elvodex.communities.domain.InAppNotificationStore;
import com.aa.swipe.communities.repositories.MessageReportRepository;
import com.aa.swipe.communities.repositories.MessageStatusRepository;
import com.aa.swipe.communities.repositories.SessionRepository;
import uikit.facade.UIKitFacade;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an InAppNotificationRecorder from CommunitiesModule2.provideReportMessageUseCase. One of
 * its six dependencies is an InAppNotificationStore, so building a recorder also resolves that
 * binding.
 */
public final class ReportMessageUseCaseFactory implements Factory<InAppNotificationRecorder> {
  private final CommunitiesModule2 module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<SessionRepository> userRepositoryProvider;

  private final Provider<MessageStatusRepository> communitiesMessagesRepositoryProvider;

  /**
   * Resolved fifth; if any of the first four providers throws, this store is never requested on
   * that call.
   */
  private final Provider<InAppNotificationStore> lastReadMessageUseCaseProvider;

  /**
   * Resolved last and passed as the module method's final argument.
   */
  private final Provider<MessageReportRepository> reportMessageRepositoryProvider;

  public ReportMessageUseCaseFactory(CommunitiesModule2 module,
      Provider<DispatcherProvider> scopeProvider,
      Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<SessionRepository> userRepositoryProvider,
      Provider<MessageStatusRepository> communitiesMessagesRepositoryProvider,
      Provider<InAppNotificationStore> lastReadMessageUseCaseProvider,
      Provider<MessageReportRepository> reportMessageRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.communitiesMessagesRepositoryProvider = communitiesMessagesRepositoryProvider;
    this.lastReadMessageUseCaseProvider = lastReadMessageUseCaseProvider;
    this.reportMessageRepositoryProvider = reportMessageRepositoryProvider;
  }

  @Override
  public InAppNotificationRecorder get() {
    // Six lookups run left to right before the module method is called, so a failure in any one of
    // them prevents the recorder from being built.
    return provideReportMessageUseCase(module, scopeProvider.get(), sendBirdAdapterProvider.get(), userRepositoryProvider.get(), communitiesMessagesRepositoryProvider.get(), lastReadMessageUseCaseProvider.get(), reportMessageRepositoryProvider.get());
  }

  public static InAppNotificationRecorder provideReportMessageUseCase(CommunitiesModule2 instance,
      DispatcherProvider scope, UIKitFacade sendBirdAdapter, SessionRepository userRepository,
      MessageStatusRepository communitiesMessagesRepository,
      InAppNotificationStore lastReadMessageUseCase,
      MessageReportRepository reportMessageRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A caller
    // that already holds all six values may call this method directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideReportMessageUseCase(scope, sendBirdAdapter, userRepository, communitiesMessagesRepository, lastReadMessageUseCase, reportMessageRepository));
  }
}
