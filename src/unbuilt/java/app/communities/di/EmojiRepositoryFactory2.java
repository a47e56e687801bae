package app.communities.di;

import com.aa.swipe.communities.repositories.emojis.EmptyEmojiDataSource;
import ti.d_2;
import ti.e_2;

/**
 * Needs nothing but the module. Each get() calls provideEmojiSendBirdDataSource afresh.
 */
public final class EmojiRepositoryFactory2 implements e_2 {
  private final CommunitiesModule module;

  public EmojiRepositoryFactory2(CommunitiesModule module) {
    this.module = module;
  }

  public static EmptyEmojiDataSource provideEmojiRepository(CommunitiesModule instance) {
    return d_2.c(instance.provideEmojiSendBirdDataSource());
  }

  @Override
  public EmptyEmojiDataSource get() {
    return provideEmojiRepository(module);
  }
}
