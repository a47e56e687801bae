package com.aa.swipe.rtn;

import bi.t_2;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;

import app.dispatchers.DispatcherProvider;

import qj.z_2;

import services.WebSocketService;

import ti.d_2;

public final class RtnEventServiceFactory implements ti.e_2 {
  private final Pi.a_2<z_2> clientProvider;

  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final Pi.a_2<t_2> moshiProvider;

  public RtnEventServiceFactory(Pi.a_2<z_2> clientProvider,
      Pi.a_2<DispatcherProvider> scopeManagerProvider,
      Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      Pi.a_2<t_2> moshiProvider) {
    this.clientProvider = clientProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public WebSocketService get() {
    // This class never calls get() on clientProvider; it passes the provider on. The other three
    // are resolved on each get() call.
    return createEventService(clientProvider, scopeManagerProvider.get(), eventTrackingManagerProvider.get(), moshiProvider.get());
  }

  public static WebSocketService createEventService(
      Pi.a_2<z_2> client, DispatcherProvider scopeManager,
      AnalyticsEventDispatcher eventTrackingManager, t_2 moshi) {
    // Static so a caller holding resolved values can build the service without a factory instance.
    return d_2.c(RtnServicesModule.INSTANCE.provideEventService(client, scopeManager, eventTrackingManager, moshi));
  }
}
