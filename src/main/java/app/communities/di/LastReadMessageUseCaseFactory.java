/*
 * Builds an InAppNotificationStore. get() pulls a MessageStatusRepository, a
 * ChatMessageRepository2 and a DispatcherProvider from their providers and passes them to the
 * module's provideLastReadMessageUseCase. The static helper null-checks the result before
 * returning it.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.InAppNotificationStore;
import com.aa.swipe.communities.repositories.ChatMessageRepository2;
import com.aa.swipe.communities.repositories.MessageStatusRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an InAppNotificationStore from CommunitiesModule2.provideLastReadMessageUseCase.
 * ReportMessageUseCaseFactory also depends on this type.
 */
public final class LastReadMessageUseCaseFactory implements Factory<InAppNotificationStore> {
  private final CommunitiesModule2 module;

  private final Provider<MessageStatusRepository> messagesRepositoryProvider;

  /**
   * Second dependency, resolved between the message-status repository and the dispatcher.
   */
  private final Provider<ChatMessageRepository2> threadedMessagesRepositoryProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  /**
   * Only stores references; no provider is called here.
   */
  public LastReadMessageUseCaseFactory(CommunitiesModule2 module,
      Provider<MessageStatusRepository> messagesRepositoryProvider,
      Provider<ChatMessageRepository2> threadedMessagesRepositoryProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.threadedMessagesRepositoryProvider = threadedMessagesRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InAppNotificationStore get() {
    // No caching happens here: every get() call resolves all three providers and calls the module
    // method again.
    return provideLastReadMessageUseCase(module, messagesRepositoryProvider.get(), threadedMessagesRepositoryProvider.get(), scopeProvider.get());
  }

  public static InAppNotificationStore provideLastReadMessageUseCase(CommunitiesModule2 instance,
      MessageStatusRepository messagesRepository,
      ChatMessageRepository2 threadedMessagesRepository, DispatcherProvider scope) {
    // Throws a NullPointerException if the module returns null, so get() yields a non-null value
    // or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideLastReadMessageUseCase(messagesRepository, threadedMessagesRepository, scope));
  }
}
