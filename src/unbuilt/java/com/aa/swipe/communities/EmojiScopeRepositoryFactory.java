package com.aa.swipe.communities;

import com.aa.swipe.communities.repositories.emojis.FrequentEmojiStore;
import com.aa.swipe.emoji.repository.EmojiRepository;

/**
 * Builds the frequent emoji store from a scope and an emoji repository on each get().
 */
public final class EmojiScopeRepositoryFactory implements ti.e_2 {
  private final CommunitiesModule module;

  private final Pi.a_2<H4.a_2> scopeProvider;

  private final Pi.a_2<EmojiRepository> emojiRepositoryProvider;

  public EmojiScopeRepositoryFactory(CommunitiesModule module,
      Pi.a_2<H4.a_2> scopeProvider,
      Pi.a_2<EmojiRepository> emojiRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
  }

  @Override
  public FrequentEmojiStore get() {
    return provideRepository(module, scopeProvider.get(), emojiRepositoryProvider.get());
  }

  public static FrequentEmojiStore provideRepository(CommunitiesModule module,
      H4.a_2 scope, EmojiRepository emojiRepository) {
    // Scope comes first here, unlike EmojiCommunitiesRepositoryFactory, which passes the
    // repository first.
    return ti.d_2.c(module.provideEmojiSuggestionRepository(scope, emojiRepository));
  }
}
