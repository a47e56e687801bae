package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.SpaceMembershipRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Supplies the SpaceMembershipRepository that RouteUseCaseFactory depends on. Both go through
 * CommunitiesModule2.
 */
public final class RouteRepositoryFactory implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<CommunitiesService> serviceProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  public RouteRepositoryFactory(CommunitiesModule2 module,
      a_2<CommunitiesService> serviceProvider, a_2<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Service comes before dispatcher here, the reverse of RouteUseCaseFactory's parameter order.
   */
  public static SpaceMembershipRepository provideRouteRepository(CommunitiesModule2 instance,
      CommunitiesService service, DispatcherProvider scope) {
    return d_2.c(instance.provideRouteRepository(service, scope));
  }

  @Override
  public SpaceMembershipRepository get() {
    return provideRouteRepository(module, serviceProvider.get(), scopeProvider.get());
  }
}
