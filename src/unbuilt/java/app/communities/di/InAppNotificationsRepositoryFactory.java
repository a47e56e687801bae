package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.NotificationRepository;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;
import uikit.facade.UIKitFacade;

/**
 * Produces a ReportUserRepository through provideSendBirdReportUserRepository. That type is also a
 * dependency of SendBirdReportUserRepositoryFactory, so this binding is one of its inputs.
 */
public final class InAppNotificationsRepositoryFactory implements e_2 {
  private final CommunitiesModule module;

  private final a_2<UIKitFacade> sendBirdAdapterProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  private final a_2<CommunitiesService> serviceProvider;

  private final a_2<NotificationRepository> inAppNotificationsRepoProvider;

  public InAppNotificationsRepositoryFactory(CommunitiesModule module,
      a_2<UIKitFacade> sendBirdAdapterProvider, a_2<DispatcherProvider> scopeProvider,
      a_2<CommunitiesService> serviceProvider,
      a_2<NotificationRepository> inAppNotificationsRepoProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.inAppNotificationsRepoProvider = inAppNotificationsRepoProvider;
  }

  /**
   * Unlike the other factories, scope comes before service here. That matches the order the module
   * method takes.
   */
  public static ReportUserRepository provideInAppNotificationsRepository(
      CommunitiesModule instance, UIKitFacade sendBirdAdapter, DispatcherProvider scope,
      CommunitiesService service, NotificationRepository inAppNotificationsRepo) {
    return d_2.c(instance.provideSendBirdReportUserRepository(sendBirdAdapter, scope, service, inAppNotificationsRepo));
  }

  /**
   * The NotificationRepository is requested last, after the facade, dispatcher and service.
   */
  @Override
  public ReportUserRepository get() {
    return provideInAppNotificationsRepository(module, sendBirdAdapterProvider.get(), scopeProvider.get(), serviceProvider.get(), inAppNotificationsRepoProvider.get());
  }
}
