package app.communities.di;

import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.nav.config.NavConfigProvider;
import com.aa.swipe.nav.updater.NavUpdater;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Combines the nav config with a MutableChannelStatus. CommunitiesConfigRepositoryFactory consumes
 * that same type as configRepo.
 */
public final class NavUpdaterFactory implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<NavConfigProvider> navConfigProvider;

  private final a_2<MutableChannelStatus> communitiesConfigRepositoryProvider;

  public NavUpdaterFactory(CommunitiesModule2 module,
      a_2<NavConfigProvider> navConfigProvider,
      a_2<MutableChannelStatus> communitiesConfigRepositoryProvider) {
    this.module = module;
    this.navConfigProvider = navConfigProvider;
    this.communitiesConfigRepositoryProvider = communitiesConfigRepositoryProvider;
  }

  /**
   * Both values go to provideNavUpdater unchanged, and the result passes through d_2.c.
   */
  public static NavUpdater provideNavUpdater(CommunitiesModule2 instance, NavConfigProvider navConfig,
      MutableChannelStatus communitiesConfigRepository) {
    return d_2.c(instance.provideNavUpdater(navConfig, communitiesConfigRepository));
  }

  @Override
  public NavUpdater get() {
    return provideNavUpdater(module, navConfigProvider.get(), communitiesConfigRepositoryProvider.get());
  }
}
