/*
 * Supplies a TosRepository by passing a TosDataSource and a DispatcherProvider to
 * CommunitiesModule.provideTosRepository. Unlike several neighbouring factories, it is bound to
 * CommunitiesModule rather than CommunitiesModule2.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.TosDataSource;
import com.aa.swipe.communities.repositories.TosRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CommunitiesRepositoryFactory2 implements Factory {
  private final CommunitiesModule module;

  private final Provider<TosDataSource> dataSourceProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public CommunitiesRepositoryFactory2(CommunitiesModule module,
      Provider<TosDataSource> dataSourceProvider, Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The module result goes through checkNotNullFromProvides, so a null TosRepository surfaces here
   * as NullPointerException.
   */
  public static TosRepository provideCommunitiesRepository(CommunitiesModule instance,
      TosDataSource dataSource, DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideTosRepository(dataSource, scope));
  }

  @Override
  public TosRepository get() {
    // dataSourceProvider is resolved before scopeProvider on every call.
    return provideCommunitiesRepository(module, dataSourceProvider.get(), scopeProvider.get());
  }
}
