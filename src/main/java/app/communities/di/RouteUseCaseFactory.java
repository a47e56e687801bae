/*
 * Supplies a SpaceMembershipService from CommunitiesModule2.provideRouteUseCase, which takes a
 * DispatcherProvider and a SpaceMembershipRepository. get() resolves both providers and delegates
 * to the static provideRouteUseCase.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.SpaceMembershipService;
import com.aa.swipe.communities.repositories.SpaceMembershipRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RouteUseCaseFactory implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<SpaceMembershipRepository> routeRepositoryProvider;

  public RouteUseCaseFactory(CommunitiesModule2 module, Provider<DispatcherProvider> scopeProvider,
      Provider<SpaceMembershipRepository> routeRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  public static SpaceMembershipService provideRouteUseCase(CommunitiesModule2 instance,
      DispatcherProvider scope, SpaceMembershipRepository routeRepository) {
    // Here the scope comes first, the reverse of RouteRepositoryFactory. The values pass to the
    // module in this order, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteUseCase(scope, routeRepository));
  }

  @Override
  public SpaceMembershipService get() {
    return provideRouteUseCase(module, scopeProvider.get(), routeRepositoryProvider.get());
  }
}
