package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.TosDataSource;
import com.aa.swipe.communities.repositories.TosRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Supplies the TosRepository built by provideCommunitiesDataRepository. No instance is stored
 * here, so sharing is up to the module.
 */
public final class CommunitiesRepositoryFactory2 implements e_2 {
  private final CommunitiesModule module;

  private final a_2<TosDataSource> dataSourceProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  public CommunitiesRepositoryFactory2(CommunitiesModule module,
      a_2<TosDataSource> dataSourceProvider, a_2<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The DispatcherProvider is named scope and goes straight through as the second module argument.
   */
  public static TosRepository provideCommunitiesRepository(CommunitiesModule instance,
      TosDataSource dataSource, DispatcherProvider scope) {
    return d_2.c(instance.provideCommunitiesDataRepository(dataSource, scope));
  }

  @Override
  public TosRepository get() {
    return provideCommunitiesRepository(module, dataSourceProvider.get(), scopeProvider.get());
  }
}
