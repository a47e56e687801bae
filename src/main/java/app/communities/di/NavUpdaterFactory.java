/*
 * Supplies a NavUpdater from CommunitiesModule2.provideNavUpdater, given a NavConfigProvider and a
 * MutableChannelStatus. get() resolves both providers, navConfigProvider first, and delegates to
 * the static provideNavUpdater, which makes the module call.
 */
package app.communities.di;

import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.nav.config.NavConfigProvider;
import com.aa.swipe.nav.updater.NavUpdater;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NavUpdaterFactory implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<NavConfigProvider> navConfigProvider;

  /**
   * Typed MutableChannelStatus, the same type CommunitiesConfigRepositoryFactory requests as its
   * configRepoProvider input.
   */
  private final Provider<MutableChannelStatus> communitiesConfigRepositoryProvider;

  public NavUpdaterFactory(CommunitiesModule2 module,
      Provider<NavConfigProvider> navConfigProvider,
      Provider<MutableChannelStatus> communitiesConfigRepositoryProvider) {
    this.module = module;
    this.navConfigProvider = navConfigProvider;
    this.communitiesConfigRepositoryProvider = communitiesConfigRepositoryProvider;
  }

  /**
   * Both values go to provideNavUpdater unchanged, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static NavUpdater provideNavUpdater(CommunitiesModule2 instance, NavConfigProvider navConfig,
      MutableChannelStatus communitiesConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavUpdater(navConfig, communitiesConfigRepository));
  }

  @Override
  public NavUpdater get() {
    // Each call resolves both providers and calls the module again; no result is kept.
    return provideNavUpdater(module, navConfigProvider.get(), communitiesConfigRepositoryProvider.get());
  }
}
