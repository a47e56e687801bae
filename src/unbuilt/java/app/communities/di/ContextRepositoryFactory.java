package app.communities.di;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.PhotoCacheRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Supplies a PhotoCacheRepository from providePhotosRepository. It needs a Context and a
 * dispatcher.
 */
public final class ContextRepositoryFactory implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<Context> contextProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  public ContextRepositoryFactory(CommunitiesModule2 module, a_2<Context> contextProvider,
      a_2<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The result passes through d_2.c before it is returned.
   */
  public static PhotoCacheRepository provideContextRepository(CommunitiesModule2 instance,
      Context context, DispatcherProvider scope) {
    return d_2.c(instance.providePhotosRepository(context, scope));
  }

  @Override
  public PhotoCacheRepository get() {
    return provideContextRepository(module, contextProvider.get(), scopeProvider.get());
  }
}
