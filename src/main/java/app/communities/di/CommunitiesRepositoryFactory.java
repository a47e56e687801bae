/*
 * Dagger factory for the SpaceRepository binding. get() resolves a CommunitiesService and a
 * DispatcherProvider from its two providers, in that order, and passes them with the stored module
 * to the static provideCommunitiesRepository, which delegates to the module method of the same
 * name.
 */
package app.communities.di;

import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.SpaceRepository;
import app.dispatchers.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommunitiesRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<CommunitiesService> serviceProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public CommunitiesRepositoryFactory(CommunitiesModule module,
      Provider<CommunitiesService> serviceProvider, Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static SpaceRepository provideCommunitiesRepository(CommunitiesModule instance,
      CommunitiesService service, DispatcherProvider scope) {
    // A null from the module throws NullPointerException through checkNotNull instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideCommunitiesRepository(service, scope));
  }

  @Override
  public SpaceRepository get() {
    // Both providers are queried on every call, so whether the repository is a fresh object each
    // time depends on the module method and the providers, not on this factory.
    return provideCommunitiesRepository(module, serviceProvider.get(), scopeProvider.get());
  }
}
