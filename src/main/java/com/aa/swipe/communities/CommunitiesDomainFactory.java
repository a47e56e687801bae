/*
 * Builds a PendingEventProvider from four dependencies through the module's
 * provideCommunitiesInteractor. get() resolves each provider in the order configRepo, tosRepo,
 * userRepo, scope. It forwards the values to the static provideDomain, which callers can use
 * directly when they already hold the dependencies.
 */
package com.aa.swipe.communities;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.PendingEventProvider;
import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.communities.repositories.SessionRepository;
import com.aa.swipe.communities.repositories.TosRepository;

public final class CommunitiesDomainFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  private final javax.inject.Provider<MutableChannelStatus> configRepoProvider;

  private final javax.inject.Provider<TosRepository> tosRepoProvider;

  private final javax.inject.Provider<SessionRepository> userRepoProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeProvider;

  public CommunitiesDomainFactory(CommunitiesModule module,
      javax.inject.Provider<MutableChannelStatus> configRepoProvider, javax.inject.Provider<TosRepository> tosRepoProvider,
      javax.inject.Provider<SessionRepository> userRepoProvider, javax.inject.Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.configRepoProvider = configRepoProvider;
    this.tosRepoProvider = tosRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PendingEventProvider get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order on each call, and no result is kept between calls.
    return provideDomain(module, configRepoProvider.get(), tosRepoProvider.get(), userRepoProvider.get(), scopeProvider.get());
  }

  public static PendingEventProvider provideDomain(CommunitiesModule module,
      MutableChannelStatus configRepo, TosRepository tosRepo, SessionRepository userRepo,
      DispatcherProvider scope) {
    // A null from the module method is rejected here rather than handed to consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommunitiesInteractor(configRepo, tosRepo, userRepo, scope));
  }
}
