/*
 * Builds the WebSocketService that RtnServicesModule.provideEventService returns. get() resolves
 * the dispatcher, analytics and Moshi providers but passes the OkHttpClient provider itself, so
 * this factory obtains no client. A null from the module makes checkNotNullFromProvides throw
 * instead of handing null on.
 */
package com.aa.swipe.rtn;

import com.squareup.moshi.Moshi;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;

import app.dispatchers.DispatcherProvider;

import okhttp3.OkHttpClient;

import services.WebSocketService;

import dagger.internal.Preconditions;

public final class RtnEventServiceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public RtnEventServiceFactory(javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
      javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    this.clientProvider = clientProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public WebSocketService get() {
    return createEventService(clientProvider, scopeManagerProvider.get(), eventTrackingManagerProvider.get(), moshiProvider.get());
  }

  /**
   * Static, so a caller that already has the three values can build the service without this
   * factory's providers. Each call invokes the module again.
   */
  public static WebSocketService createEventService(
      javax.inject.Provider<OkHttpClient> client, DispatcherProvider scopeManager,
      AnalyticsEventDispatcher eventTrackingManager, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(RtnServicesModule.INSTANCE.provideEventService(client, scopeManager, eventTrackingManager, moshi));
  }
}
