package com.aa.swipe.rtn;

import android.content.Context;

import bi.t_2;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.session.manager.SessionManager;

import app.dispatchers.DispatcherProvider;

import java.util.Map;

import services.WebSocketService;

import ti.d_2;

/**
 * Supplies RtnManager through RtnServicesModule.provideService.
 */
public final class RtnServiceProviderFactory implements ti.e_2 {
  private final Pi.a_2<Context> contextProvider;

  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  private final Pi.a_2<SessionManager> sessionManagerProvider;

  private final Pi.a_2<Map<ToastSource, WebSocketService>> servicesProvider;

  private final Pi.a_2<CountsProvider> affinityCountsProvider;

  private final Pi.a_2<t_2> moshiProvider;

  public RtnServiceProviderFactory(Pi.a_2<Context> contextProvider,
      Pi.a_2<DispatcherProvider> scopeManagerProvider,
      Pi.a_2<SessionManager> sessionManagerProvider,
      Pi.a_2<Map<ToastSource, WebSocketService>> servicesProvider,
      Pi.a_2<CountsProvider> affinityCountsProvider, Pi.a_2<t_2> moshiProvider) {
    this.contextProvider = contextProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.servicesProvider = servicesProvider;
    this.affinityCountsProvider = affinityCountsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RtnManager get() {
    // affinityCountsProvider is passed on as a provider and never resolved here. The other five
    // are resolved on each get() call.
    return createService(contextProvider.get(), scopeManagerProvider.get(), sessionManagerProvider.get(), servicesProvider.get(), affinityCountsProvider, moshiProvider.get());
  }

  public static RtnManager createService(Context context, DispatcherProvider scopeManager,
      SessionManager sessionManager, Map<ToastSource, WebSocketService> services,
      Pi.a_2<CountsProvider> affinityCounts, t_2 moshi) {
    // Static so a caller holding resolved values can skip the factory. This class caches nothing,
    // so any reuse depends on the module.
    return d_2.c(RtnServicesModule.INSTANCE.provideService(context, scopeManager, sessionManager, services, affinityCounts, moshi));
  }
}
