/*
 * get() returns a WebSocketInterceptor, built by RtnServicesModule.provideWebSocketService from
 * the token manager, user id provider, app id and network config that its four providers give. All
 * four are resolved on every call, left to right, and nothing is cached. A null result makes
 * checkNotNullFromProvides throw instead of returning null.
 */
package com.aa.swipe.rtn;

import auth.token.TokenManager;

import com.aa.swipe.network.id.AppId;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.rtn.service.websocket.WebSocketInterceptor;

import app.network.config.NetworkConfig;

import dagger.internal.Preconditions;

public final class RtnWebSocketServiceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<TokenManager> credentialsManagerProvider;

  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<AppId> appIdProvider;

  private final javax.inject.Provider<NetworkConfig> networkConfigProvider;

  public RtnWebSocketServiceFactory(javax.inject.Provider<TokenManager> credentialsManagerProvider,
      javax.inject.Provider<UserIdProvider> userIdProvider, javax.inject.Provider<AppId> appIdProvider,
      javax.inject.Provider<NetworkConfig> networkConfigProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.userIdProvider = userIdProvider;
    this.appIdProvider = appIdProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public WebSocketInterceptor get() {
    return createWebSocketService(credentialsManagerProvider.get(), userIdProvider.get(), appIdProvider.get(), networkConfigProvider.get());
  }

  /**
   * Takes ready values, so it needs no factory instance; its arguments reach the module in the
   * same order.
   */
  public static WebSocketInterceptor createWebSocketService(
      TokenManager credentialsManager, UserIdProvider userIdProvider, AppId appId,
      NetworkConfig networkConfig) {
    return Preconditions.checkNotNullFromProvides(RtnServicesModule.INSTANCE.provideWebSocketService(credentialsManager, userIdProvider, appId, networkConfig));
  }
}
