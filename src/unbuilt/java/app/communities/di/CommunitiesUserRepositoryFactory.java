package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.BlockingItemProvider;
import com.aa.swipe.communities.repositories.SessionRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;
import uikit.facade.UIKitFacade;

/**
 * Builds the SessionRepository from provideAffinityRepository. get() is called on all four fields
 * on every request, and nothing is cached in this class.
 */
public final class CommunitiesUserRepositoryFactory implements e_2 {
  private final CommunitiesModule module;

  private final a_2<UIKitFacade> sendBirdAdapterProvider;

  private final a_2<BlockingItemProvider> affinityUserDataSourceProvider;

  private final a_2<CommunitiesService> serviceProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  public CommunitiesUserRepositoryFactory(CommunitiesModule module,
      a_2<UIKitFacade> sendBirdAdapterProvider,
      a_2<BlockingItemProvider> affinityUserDataSourceProvider,
      a_2<CommunitiesService> serviceProvider, a_2<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.affinityUserDataSourceProvider = affinityUserDataSourceProvider;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The parameter order follows provideAffinityRepository: facade, blocking provider, service,
   * dispatcher. All four types differ, so a swapped pair fails to compile instead of being passed
   * to the wrong parameter.
   */
  public static SessionRepository provideCommunitiesUserRepository(CommunitiesModule instance,
      UIKitFacade sendBirdAdapter, BlockingItemProvider affinityUserDataSource,
      CommunitiesService service, DispatcherProvider scope) {
    return d_2.c(instance.provideAffinityRepository(sendBirdAdapter, affinityUserDataSource, service, scope));
  }

  @Override
  public SessionRepository get() {
    return provideCommunitiesUserRepository(module, sendBirdAdapterProvider.get(), affinityUserDataSourceProvider.get(), serviceProvider.get(), scopeProvider.get());
  }
}
