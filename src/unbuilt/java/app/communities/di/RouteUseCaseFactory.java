package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.SpaceMembershipService;
import com.aa.swipe.communities.repositories.SpaceMembershipRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Wraps the SpaceMembershipRepository into a SpaceMembershipService through provideRouteUseCase.
 */
public final class RouteUseCaseFactory implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<DispatcherProvider> scopeProvider;

  private final a_2<SpaceMembershipRepository> routeRepositoryProvider;

  public RouteUseCaseFactory(CommunitiesModule2 module, a_2<DispatcherProvider> scopeProvider,
      a_2<SpaceMembershipRepository> routeRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  /**
   * Dispatcher first, then repository, matching the module method.
   */
  public static SpaceMembershipService provideRouteUseCase(CommunitiesModule2 instance,
      DispatcherProvider scope, SpaceMembershipRepository routeRepository) {
    return d_2.c(instance.provideRouteUseCase(scope, routeRepository));
  }

  @Override
  public SpaceMembershipService get() {
    return provideRouteUseCase(module, scopeProvider.get(), routeRepositoryProvider.get());
  }
}
