package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.emojis.EmojiDataSource;
import com.aa.swipe.emoji.repository.EmojiRepository;

/**
 * Builds the emoji data source through the module from a repository and a scope.
 */
public final class EmojiCommunitiesRepositoryFactory implements ti.e_2 {
  private final CommunitiesModule module;

  private final Pi.a_2<EmojiRepository> emojiRepositoryProvider;

  private final Pi.a_2<H4.a_2> scopeProvider;

  public EmojiCommunitiesRepositoryFactory(CommunitiesModule module,
      Pi.a_2<EmojiRepository> emojiRepositoryProvider,
      Pi.a_2<H4.a_2> scopeProvider) {
    this.module = module;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public EmojiDataSource get() {
    return provideRepository(module, emojiRepositoryProvider.get(), scopeProvider.get());
  }

  public static EmojiDataSource provideRepository(CommunitiesModule module,
      EmojiRepository emojiRepository, H4.a_2 scope) {
    // The argument order is repository then scope; EmojiScopeRepositoryFactory takes them
    // reversed.
    return ti.d_2.c(module.provideEmojiRepository(emojiRepository, scope));
  }
}
