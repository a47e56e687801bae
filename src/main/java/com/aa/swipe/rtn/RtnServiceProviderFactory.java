/*
 * Builds the RtnManager returned by RtnServicesModule.provideService from a context, a dispatcher,
 * a session manager, a map of WebSocketService keyed by ToastSource, a counts provider and Moshi.
 * get() resolves five providers, but affinityCountsProvider goes to the module unresolved, so no
 * CountsProvider is obtained here. A null result makes checkNotNullFromProvides throw.
 */
package com.aa.swipe.rtn;

import android.content.Context;

import com.squareup.moshi.Moshi;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.session.manager.SessionManager;

import app.dispatchers.DispatcherProvider;

import java.util.Map;

import services.WebSocketService;

import dagger.internal.Preconditions;

public final class RtnServiceProviderFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  /**
   * A single get() yields the whole map, which reaches the module unchanged, empty or not.
   */
  private final javax.inject.Provider<Map<ToastSource, WebSocketService>> servicesProvider;

  private final javax.inject.Provider<CountsProvider> affinityCountsProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public RtnServiceProviderFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<Map<ToastSource, WebSocketService>> servicesProvider,
      javax.inject.Provider<CountsProvider> affinityCountsProvider, javax.inject.Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.servicesProvider = servicesProvider;
    this.affinityCountsProvider = affinityCountsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RtnManager get() {
    return createService(contextProvider.get(), scopeManagerProvider.get(), sessionManagerProvider.get(), servicesProvider.get(), affinityCountsProvider, moshiProvider.get());
  }

  /**
   * Takes arguments in the same order as get(). Every argument but affinityCounts is a ready
   * value, and each call invokes the module again.
   */
  public static RtnManager createService(Context context, DispatcherProvider scopeManager,
      SessionManager sessionManager, Map<ToastSource, WebSocketService> services,
      javax.inject.Provider<CountsProvider> affinityCounts, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(RtnServicesModule.INSTANCE.provideService(context, scopeManager, sessionManager, services, affinityCounts, moshi));
  }
}
