/*
 * Dagger factory that produces a PushHandler from the module's providePushSpaceAnnouncements.
 * get() resolves a NotificationClient, a CountsProvider and a ProfileService and passes them
 * through the static provideCountsPush, which rejects a null handler.
 */
package app.communities.di;

import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileService;
import com.aa.swipe.push.PushHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountsPushFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public CountsPushFactory(CommunitiesModule module,
      Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider, Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static PushHandler provideCountsPush(
      CommunitiesModule instance, NotificationClient notifyClient,
      CountsProvider countsProvider, ProfileService profileService) {
    // Four factories in this package build a PushHandler from these same three inputs. This one is
    // tied to providePushSpaceAnnouncements, so switching the module method here changes which
    // handler the binding yields.
    return Preconditions.checkNotNull(instance.providePushSpaceAnnouncements(notifyClient, countsProvider, profileService));
  }

  @Override
  public PushHandler get() {
    // Each call resolves all three providers afresh, and a null handler surfaces as
    // NullPointerException.
    return provideCountsPush(module, notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
