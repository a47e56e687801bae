/*
 * Supplies an EmptyEmojiDataSource from CommunitiesModule.provideEmojiSendBirdDataSource. It needs
 * no input beyond the module itself, and a null result throws instead of being returned.
 */
package app.communities.di;

import com.aa.swipe.communities.repositories.emojis.EmptyEmojiDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class EmojiRepositoryFactory2 implements Factory {
  private final CommunitiesModule module;

  public EmojiRepositoryFactory2(CommunitiesModule module) {
    this.module = module;
  }

  public static EmptyEmojiDataSource provideEmojiRepository(CommunitiesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiSendBirdDataSource());
  }

  @Override
  public EmptyEmojiDataSource get() {
    return provideEmojiRepository(module);
  }
}
