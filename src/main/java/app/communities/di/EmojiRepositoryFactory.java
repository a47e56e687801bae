/*
 * Dagger factory for the EmojiRepository binding. get() resolves five dependencies: a dispatcher
 * provider, an EmojiDataSource, an EmptyEmojiDataSource, a FrequentEmojiStore and a list of
 * default emoji strings. It then forwards them with the stored module to the static
 * provideEmojiRepository, which calls the module method of the same name and refuses a null
 * result.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.emojis.EmojiDataSource;
import com.aa.swipe.communities.repositories.emojis.EmptyEmojiDataSource;
import com.aa.swipe.communities.repositories.emojis.FrequentEmojiStore;
import com.aa.swipe.communities.repositories.emojis.EmojiRepository;
import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmojiRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<EmojiDataSource> nativeDataSourceProvider;

  private final Provider<EmptyEmojiDataSource> sendBirdDataSourceProvider;

  private final Provider<FrequentEmojiStore> frequentlyUsedEmojiDataSourceProvider;

  /**
   * The default emoji list arrives through its own provider and is passed on as given. This
   * factory neither copies nor checks it, so an empty list goes through unchanged.
   */
  private final Provider<List<String>> defaultEmojisProvider;

  public EmojiRepositoryFactory(CommunitiesModule module, Provider<DispatcherProvider> scopeProvider,
      Provider<EmojiDataSource> nativeDataSourceProvider,
      Provider<EmptyEmojiDataSource> sendBirdDataSourceProvider,
      Provider<FrequentEmojiStore> frequentlyUsedEmojiDataSourceProvider,
      Provider<List<String>> defaultEmojisProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.nativeDataSourceProvider = nativeDataSourceProvider;
    this.sendBirdDataSourceProvider = sendBirdDataSourceProvider;
    this.frequentlyUsedEmojiDataSourceProvider = frequentlyUsedEmojiDataSourceProvider;
    this.defaultEmojisProvider = defaultEmojisProvider;
  }

  public static EmojiRepository provideEmojiRepository(CommunitiesModule instance,
      DispatcherProvider scope, EmojiDataSource nativeDataSource,
      EmptyEmojiDataSource sendBirdDataSource, FrequentEmojiStore frequentlyUsedEmojiDataSource,
      List<String> defaultEmojis) {
    // checkNotNull guards only the returned repository, not any of the five inputs.
    return Preconditions.checkNotNull(instance.provideEmojiRepository(scope, nativeDataSource, sendBirdDataSource, frequentlyUsedEmojiDataSource, defaultEmojis));
  }

  @Override
  public EmojiRepository get() {
    // Arguments are evaluated left to right, so every get() queries the providers in field order,
    // starting with the dispatcher and ending with the default emoji list.
    return provideEmojiRepository(module, scopeProvider.get(), nativeDataSourceProvider.get(), sendBirdDataSourceProvider.get(), frequentlyUsedEmojiDataSourceProvider.get(), defaultEmojisProvider.get());
  }
}
