/*
 * Supplies a SpaceMembershipRepository from CommunitiesModule2.provideRouteRepository, given a
 * CommunitiesService and a DispatcherProvider. get() resolves both providers and passes them
 * through the static provideRouteRepository, which null-checks the result. RouteUseCaseFactory
 * asks for this same type as its routeRepositoryProvider input.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.SpaceMembershipRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RouteRepositoryFactory implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<CommunitiesService> serviceProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public RouteRepositoryFactory(CommunitiesModule2 module,
      Provider<CommunitiesService> serviceProvider, Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static SpaceMembershipRepository provideRouteRepository(CommunitiesModule2 instance,
      CommunitiesService service, DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouteRepository(service, scope));
  }

  @Override
  public SpaceMembershipRepository get() {
    // The service is resolved before the scope, and each call repeats the module call.
    return provideRouteRepository(module, serviceProvider.get(), scopeProvider.get());
  }
}
