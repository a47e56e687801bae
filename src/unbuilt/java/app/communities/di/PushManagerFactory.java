package app.communities.di;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileService;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Supplies the PushHandler made by CommunitiesModule.providePushSpace. Nothing is kept between
 * calls, so every get() reaches the module again.
 */
public final class PushManagerFactory implements e_2 {
  private final CommunitiesModule module;

  private final a_2<NotificationClient> notifyClientProvider;

  private final a_2<CountsProvider> countsProvider;

  private final a_2<ProfileService> profileServiceProvider;

  public PushManagerFactory(CommunitiesModule module, a_2<NotificationClient> notifyClientProvider,
      a_2<CountsProvider> countsProvider, a_2<ProfileService> profileServiceProvider) {
    this.module = module;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Static entry for callers that already hold all three dependencies. The module result passes
   * through d_2.c before it is returned.
   */
  public static PushHandler providePushManager(CommunitiesModule instance,
      NotificationClient notifyClient, CountsProvider counts, ProfileService profileService) {
    return d_2.c(instance.providePushSpace(notifyClient, counts, profileService));
  }

  /**
   * Java evaluates arguments left to right: notification client, then counts, then profile
   * service.
   */
  @Override
  public PushHandler get() {
    return providePushManager(module, notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
