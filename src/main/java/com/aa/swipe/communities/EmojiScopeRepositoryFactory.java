/*
 * Produces a FrequentEmojiStore from a DispatcherProvider and an EmojiRepository through the
 * module's provideEmojiSuggestionRepository. get() resolves the dispatcher provider first,
 * matching the module method's parameter order, and delegates to the static provideRepository.
 */
package com.aa.swipe.communities;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.emojis.FrequentEmojiStore;
import com.aa.swipe.emoji.repository.EmojiRepository;

public final class EmojiScopeRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<DispatcherProvider> scopeProvider;

  private final javax.inject.Provider<EmojiRepository> emojiRepositoryProvider;

  public EmojiScopeRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<DispatcherProvider> scopeProvider,
      javax.inject.Provider<EmojiRepository> emojiRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
  }

  @Override
  public FrequentEmojiStore get() {
    // Each call queries both providers again; this factory keeps no instance.
    return provideRepository(module, scopeProvider.get(), emojiRepositoryProvider.get());
  }

  /**
   * Static path for callers with both values at hand; a null from the module fails here instead of
   * being returned.
   */
  public static FrequentEmojiStore provideRepository(CommunitiesModule module,
      DispatcherProvider scope, EmojiRepository emojiRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEmojiSuggestionRepository(scope, emojiRepository));
  }
}
