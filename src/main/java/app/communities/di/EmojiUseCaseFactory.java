/*
 * Builds a ProfileFetcher. get() reads an EmojiRepository and a DispatcherProvider from their
 * providers and passes both to the module's provideEmojiListUseCase through a static, null-checked
 * helper.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.ProfileFetcher;
import com.aa.swipe.communities.repositories.emojis.EmojiRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ProfileFetcher from CommunitiesModule2.provideEmojiListUseCase. It needs an
 * EmojiRepository and a DispatcherProvider.
 */
public final class EmojiUseCaseFactory implements Factory<ProfileFetcher> {
  private final CommunitiesModule2 module;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  /**
   * The constructor only stores references; a null provider is not caught here and only fails when
   * get() dereferences it.
   */
  public EmojiUseCaseFactory(CommunitiesModule2 module,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ProfileFetcher get() {
    // The repository is resolved before the dispatcher, matching the helper's parameter order.
    return provideEmojiListUseCase(module, emojiRepositoryProvider.get(), scopeProvider.get());
  }

  public static ProfileFetcher provideEmojiListUseCase(CommunitiesModule2 instance,
      EmojiRepository emojiRepository, DispatcherProvider scope) {
    // checkNotNullFromProvides makes a null from the module method fail fast with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiListUseCase(emojiRepository, scope));
  }
}
