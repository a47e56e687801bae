/*
 * Builds an EmojiDataSource by handing an EmojiRepository and a DispatcherProvider to the module's
 * provideEmojiRepository. Each get() resolves both providers, the repository first, then calls the
 * static provideRepository, which refuses a null result.
 */
package com.aa.swipe.communities;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.emojis.EmojiDataSource;
import com.aa.swipe.emoji.repository.EmojiRepository;

public final class EmojiCommunitiesRepositoryFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<EmojiRepository> emojiRepositoryProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeProvider;

  public EmojiCommunitiesRepositoryFactory(CommunitiesModule module,
      javax.inject.Provider<EmojiRepository> emojiRepositoryProvider,
      javax.inject.Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public EmojiDataSource get() {
    // Nothing is cached; every get() repeats the provider lookups and the module call.
    return provideRepository(module, emojiRepositoryProvider.get(), scopeProvider.get());
  }

  /**
   * Callers already holding both dependencies can call this static method directly and skip the
   * providers.
   */
  public static EmojiDataSource provideRepository(CommunitiesModule module,
      EmojiRepository emojiRepository, DispatcherProvider scope) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEmojiRepository(emojiRepository, scope));
  }
}
