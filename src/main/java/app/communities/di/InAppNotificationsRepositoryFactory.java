/*
 * Supplies a ReportUserRepository from CommunitiesModule.provideSendBirdReportUserRepository, fed
 * with a UIKitFacade, a DispatcherProvider, a CommunitiesService and a NotificationRepository.
 * get() resolves the four providers in that order and delegates to the static
 * provideInAppNotificationsRepository. That method forwards them unchanged and null-checks the
 * result. ReportUserRepository is the type SendBirdReportUserRepositoryFactory requests as one of
 * its inputs.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.app.swipe.communities.network.service.CommunitiesService;
import com.aa.swipe.communities.repositories.NotificationRepository;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import uikit.facade.UIKitFacade;

public final class InAppNotificationsRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<CommunitiesService> serviceProvider;

  private final Provider<NotificationRepository> inAppNotificationsRepoProvider;

  public InAppNotificationsRepositoryFactory(CommunitiesModule module,
      Provider<UIKitFacade> sendBirdAdapterProvider, Provider<DispatcherProvider> scopeProvider,
      Provider<CommunitiesService> serviceProvider,
      Provider<NotificationRepository> inAppNotificationsRepoProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.inAppNotificationsRepoProvider = inAppNotificationsRepoProvider;
  }

  /**
   * Callers that already hold the four values can use this directly. A null return from the module
   * becomes a NullPointerException.
   */
  public static ReportUserRepository provideInAppNotificationsRepository(
      CommunitiesModule instance, UIKitFacade sendBirdAdapter, DispatcherProvider scope,
      CommunitiesService service, NotificationRepository inAppNotificationsRepo) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendBirdReportUserRepository(sendBirdAdapter, scope, service, inAppNotificationsRepo));
  }

  @Override
  public ReportUserRepository get() {
    // Nothing is kept between calls: each get() repeats the provider lookups and the module call.
    return provideInAppNotificationsRepository(module, sendBirdAdapterProvider.get(), scopeProvider.get(), serviceProvider.get(), inAppNotificationsRepoProvider.get());
  }
}
