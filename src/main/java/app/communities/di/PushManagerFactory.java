/*
 * Supplies a PushHandler through CommunitiesModule.providePushSpace, built from a
 * NotificationClient, a CountsProvider and a ProfileService. get() resolves the three providers
 * and hands them to the static providePushManager. PushSyncFactory takes the same three inputs and
 * also yields a PushHandler, but through providePushSurge, so the two factories differ only in
 * which module method they call.
 */
package app.communities.di;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileService;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PushManagerFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public PushManagerFactory(CommunitiesModule module, Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider, Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Static entry for callers that already hold all three dependencies. The module result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PushHandler providePushManager(CommunitiesModule instance,
      NotificationClient notifyClient, CountsProvider counts, ProfileService profileService) {
    return Preconditions.checkNotNullFromProvides(instance.providePushSpace(notifyClient, counts, profileService));
  }

  @Override
  public PushHandler get() {
    // Providers resolve in argument order: notification client, then counts, then profile service.
    return providePushManager(module, notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
