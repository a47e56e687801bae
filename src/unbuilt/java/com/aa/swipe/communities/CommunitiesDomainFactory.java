package com.aa.swipe.communities;

import com.elvodex.communities.domain.PendingEventProvider;
import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.communities.repositories.SessionRepository;
import com.aa.swipe.communities.repositories.TosRepository;

/**
 * Builds the pending event provider from four providers, all resolved on each get() call.
 */
public final class CommunitiesDomainFactory implements ti.e_2 {
  private final CommunitiesModule module;

  private final Pi.a_2<MutableChannelStatus> configRepoProvider;

  private final Pi.a_2<TosRepository> tosRepoProvider;

  private final Pi.a_2<SessionRepository> userRepoProvider;

  private final Pi.a_2<H4.a_2> scopeProvider;

  public CommunitiesDomainFactory(CommunitiesModule module,
      Pi.a_2<MutableChannelStatus> configRepoProvider, Pi.a_2<TosRepository> tosRepoProvider,
      Pi.a_2<SessionRepository> userRepoProvider, Pi.a_2<H4.a_2> scopeProvider) {
    this.module = module;
    this.configRepoProvider = configRepoProvider;
    this.tosRepoProvider = tosRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PendingEventProvider get() {
    // Every call fetches all four dependencies before building; nothing is cached here.
    return provideDomain(module, configRepoProvider.get(), tosRepoProvider.get(), userRepoProvider.get(), scopeProvider.get());
  }

  /**
   * Names follow the module: configRepo is a MutableChannelStatus and userRepo a
   * SessionRepository; the order must match.
   */
  public static PendingEventProvider provideDomain(CommunitiesModule module,
      MutableChannelStatus configRepo, TosRepository tosRepo, SessionRepository userRepo,
      H4.a_2 scope) {
    return ti.d_2.c(module.provideCommunitiesInteractor(configRepo, tosRepo, userRepo, scope));
  }
}
