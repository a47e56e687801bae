/*
 * Builds a TosSyncJobProvider for Dagger. get() takes one value from each of five providers and
 * passes them, with the stored module, to the static helper. The helper calls the module method
 * and rejects a null result. The constructor only stores references, so nothing is resolved until
 * get() runs, and each get() call resolves all five again.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.CommunityTask;
import com.elvodex.communities.domain.TosSyncJobProvider;
import com.aa.swipe.communities.repositories.MessageStatusRepository;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.communities.repositories.emojis.EmojiRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TosSyncJobProvider via CommunitiesModule2.provideBlockedUserUseCase. Besides three
 * repositories and a DispatcherProvider, it takes a CommunityTask that is itself obtained through
 * a provider.
 */
public final class CommunitiesMessagesUseCaseFactory implements Factory<TosSyncJobProvider> {
  /**
   * Held as a plain instance rather than a provider, so every get() call reaches the same module
   * object.
   */
  private final CommunitiesModule2 module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<EmojiRepository> communitiesEmojiRepositoryProvider;

  private final Provider<ReportUserRepository> blockedUserRepositoryProvider;

  /**
   * Resolved fourth in get(), after the dispatcher, emoji and report-user providers; if an earlier
   * provider throws, this one is never asked.
   */
  private final Provider<CommunityTask> clearCachedUseCaseProvider;

  private final Provider<MessageStatusRepository> communitiesMessagesRepositoryProvider;

  public CommunitiesMessagesUseCaseFactory(CommunitiesModule2 module,
      Provider<DispatcherProvider> scopeProvider,
      Provider<EmojiRepository> communitiesEmojiRepositoryProvider,
      Provider<ReportUserRepository> blockedUserRepositoryProvider,
      Provider<CommunityTask> clearCachedUseCaseProvider,
      Provider<MessageStatusRepository> communitiesMessagesRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.communitiesEmojiRepositoryProvider = communitiesEmojiRepositoryProvider;
    this.blockedUserRepositoryProvider = blockedUserRepositoryProvider;
    this.clearCachedUseCaseProvider = clearCachedUseCaseProvider;
    this.communitiesMessagesRepositoryProvider = communitiesMessagesRepositoryProvider;
  }

  @Override
  public TosSyncJobProvider get() {
    return provideBlockedUserUseCase(module, scopeProvider.get(), communitiesEmojiRepositoryProvider.get(), blockedUserRepositoryProvider.get(), clearCachedUseCaseProvider.get(), communitiesMessagesRepositoryProvider.get());
  }

  public static TosSyncJobProvider provideBlockedUserUseCase(CommunitiesModule2 instance,
      DispatcherProvider scope, EmojiRepository communitiesEmojiRepository,
      ReportUserRepository blockedUserRepository, CommunityTask clearCachedUseCase,
      MessageStatusRepository communitiesMessagesRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never see null. Callers that already hold the five values can use this
    // static method and skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockedUserUseCase(scope, communitiesEmojiRepository, blockedUserRepository, clearCachedUseCase, communitiesMessagesRepository));
  }
}
