/*
 * Dagger factory that produces a PushHandler from the module's providePushDirectReplies. get()
 * resolves a NotificationClient, a CountsProvider and a ProfileService and routes them through the
 * static providePushHandler, which adds a null check.
 */
package app.communities.di;

import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileService;
import com.aa.swipe.push.PushHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushHandlerFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public PushHandlerFactory(CommunitiesModule module,
      Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider, Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static PushHandler providePushHandler(
      CommunitiesModule instance, NotificationClient notifyClient,
      CountsProvider countsProvider, ProfileService profileService) {
    // The signature matches the other PushHandler factories in this package, so the only thing
    // distinguishing this binding is the call to providePushDirectReplies.
    return Preconditions.checkNotNull(instance.providePushDirectReplies(notifyClient, countsProvider, profileService));
  }

  @Override
  public PushHandler get() {
    // The notification client, counts provider and profile service are fetched in that order on
    // each call, and a null result throws NullPointerException.
    return providePushHandler(module, notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
