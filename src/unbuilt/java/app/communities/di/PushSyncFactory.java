package app.communities.di;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileService;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Returns the same PushHandler type as PushManagerFactory, but from providePushSurge. Wiring the
 * two factories to each other's binding still compiles, so the types do not catch a mix-up.
 */
public final class PushSyncFactory implements e_2 {
  private final CommunitiesModule module;

  private final a_2<NotificationClient> notifyClientProvider;

  private final a_2<CountsProvider> countsProvider;

  private final a_2<ProfileService> profileServiceProvider;

  public PushSyncFactory(CommunitiesModule module, a_2<NotificationClient> notifyClientProvider,
      a_2<CountsProvider> countsProvider, a_2<ProfileService> profileServiceProvider) {
    this.module = module;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Same argument order as providePushManager. The only difference is the module method called.
   */
  public static PushHandler providePushSync(CommunitiesModule instance,
      NotificationClient notifyClient, CountsProvider counts, ProfileService profileService) {
    return d_2.c(instance.providePushSurge(notifyClient, counts, profileService));
  }

  @Override
  public PushHandler get() {
    return providePushSync(module, notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
