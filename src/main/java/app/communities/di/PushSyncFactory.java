/*
 * Supplies a PushHandler through CommunitiesModule.providePushSurge from a NotificationClient, a
 * CountsProvider and a ProfileService. Its fields and constructor mirror PushManagerFactory and
 * only the module method differs, so which PushHandler a consumer gets depends on which factory
 * the graph uses.
 */
package app.communities.di;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileService;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PushSyncFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public PushSyncFactory(CommunitiesModule module, Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider, Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static PushHandler providePushSync(CommunitiesModule instance,
      NotificationClient notifyClient, CountsProvider counts, ProfileService profileService) {
    // The three values reach providePushSurge unchanged. A null result throws NullPointerException
    // from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePushSurge(notifyClient, counts, profileService));
  }

  @Override
  public PushHandler get() {
    // Every call resolves the providers anew and repeats the module call.
    return providePushSync(module, notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
