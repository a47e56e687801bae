/*
 * Dagger factory that supplies a NotificationRepository built by the module's
 * provideInAppNotificationsRepository from a dispatcher provider, a CommunitiesService and an
 * RtnManager. get() resolves the three providers and routes them through the static
 * provideRtnRepository, which adds the null check.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.NotificationRepository;
import com.aa.swipe.rtn.RtnManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RtnRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<CommunitiesService> serviceProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  public RtnRepositoryFactory(CommunitiesModule module,
      Provider<DispatcherProvider> scopeProvider, Provider<CommunitiesService> serviceProvider,
      Provider<RtnManager> rtnManagerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.rtnManagerProvider = rtnManagerProvider;
  }

  public static NotificationRepository provideRtnRepository(CommunitiesModule instance,
      DispatcherProvider scope, CommunitiesService service, RtnManager rtnManager) {
    // Here the dispatcher precedes the service, the reverse of CommunitiesRepositoryFactory. Each
    // factory follows its own module method's parameter order.
    return Preconditions.checkNotNull(instance.provideInAppNotificationsRepository(scope, service, rtnManager));
  }

  @Override
  public NotificationRepository get() {
    // A null repository from the module becomes a NullPointerException at this call.
    return provideRtnRepository(module, scopeProvider.get(), serviceProvider.get(), rtnManagerProvider.get());
  }
}
