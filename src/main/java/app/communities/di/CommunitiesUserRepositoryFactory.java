/*
 * Supplies a SessionRepository by passing a UIKitFacade, a BlockingItemProvider, a
 * CommunitiesService and a DispatcherProvider to CommunitiesModule.provideAffinityUserRepository.
 * get() resolves the four providers and forwards them through the static
 * provideCommunitiesUserRepository, which null-checks the module result. SessionRepository is also
 * the type that CommunitiesUseCaseFactory and CommunitiesConfigRepositoryFactory request through
 * their own providers.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.BlockingItemProvider;
import com.aa.swipe.communities.repositories.SessionRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import uikit.facade.UIKitFacade;

public final class CommunitiesUserRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<BlockingItemProvider> affinityUserDataSourceProvider;

  private final Provider<CommunitiesService> serviceProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public CommunitiesUserRepositoryFactory(CommunitiesModule module,
      Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<BlockingItemProvider> affinityUserDataSourceProvider,
      Provider<CommunitiesService> serviceProvider, Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.affinityUserDataSourceProvider = affinityUserDataSourceProvider;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static SessionRepository provideCommunitiesUserRepository(CommunitiesModule instance,
      UIKitFacade sendBirdAdapter, BlockingItemProvider affinityUserDataSource,
      CommunitiesService service, DispatcherProvider scope) {
    // Parameters go in the module's order: facade, data source, service, scope. A null return
    // raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAffinityUserRepository(sendBirdAdapter, affinityUserDataSource, service, scope));
  }

  @Override
  public SessionRepository get() {
    // Resolves every provider afresh on each call and keeps no result.
    return provideCommunitiesUserRepository(module, sendBirdAdapterProvider.get(), affinityUserDataSourceProvider.get(), serviceProvider.get(), scopeProvider.get());
  }
}
