/*
 * Turns four providers into one ReactionGrouper. get() fetches a dispatcher, an emoji repository,
 * a UI kit facade and a report-user repository in that order. The static helper passes them, with
 * the stored module, to provideEmojiReactionUseCase and null-checks the result.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.ReactionGrouper;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.communities.repositories.emojis.EmojiRepository;
import uikit.facade.UIKitFacade;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ReactionGrouper from CommunitiesModule2.provideEmojiReactionUseCase. Its four
 * dependencies arrive as providers and are resolved only when get() runs.
 */
public final class EmojiSelectionUseCaseFactory implements Factory<ReactionGrouper> {
  private final CommunitiesModule2 module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  /**
   * Whether this facade is shared with the other factories that take a UIKitFacade depends on the
   * provider passed in, not on this class.
   */
  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<ReportUserRepository> reportUserRepositoryProvider;

  public EmojiSelectionUseCaseFactory(CommunitiesModule2 module,
      Provider<DispatcherProvider> scopeProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<ReportUserRepository> reportUserRepositoryProvider) {
    // The constructor only stores references; a null provider is not caught here and fails only
    // when get() dereferences it.
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.reportUserRepositoryProvider = reportUserRepositoryProvider;
  }

  @Override
  public ReactionGrouper get() {
    // Every call resolves all four providers again, so repeated get() calls do not reuse earlier
    // arguments.
    return provideEmojiReactionUseCase(module, scopeProvider.get(), emojiRepositoryProvider.get(), sendBirdAdapterProvider.get(), reportUserRepositoryProvider.get());
  }

  public static ReactionGrouper provideEmojiReactionUseCase(CommunitiesModule2 instance,
      DispatcherProvider scope, EmojiRepository emojiRepository, UIKitFacade sendBirdAdapter,
      ReportUserRepository reportUserRepository) {
    // A null from the module method is turned into a NullPointerException here, never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiReactionUseCase(scope, emojiRepository, sendBirdAdapter, reportUserRepository));
  }
}
