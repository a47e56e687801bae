/*
 * Supplies a PhotoCacheRepository built by CommunitiesModule2.providePhotosRepository from an
 * Android Context and a DispatcherProvider. get() resolves both providers and forwards them
 * through the static provideContextRepository.
 */
package app.communities.di;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.PhotoCacheRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextRepositoryFactory implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public ContextRepositoryFactory(CommunitiesModule2 module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PhotoCacheRepository provideContextRepository(CommunitiesModule2 instance,
      Context context, DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(instance.providePhotosRepository(context, scope));
  }

  @Override
  public PhotoCacheRepository get() {
    // Both providers are resolved on each call, contextProvider first. This class keeps no copy of
    // the result, so repeated get() calls repeat the module call.
    return provideContextRepository(module, contextProvider.get(), scopeProvider.get());
  }
}
