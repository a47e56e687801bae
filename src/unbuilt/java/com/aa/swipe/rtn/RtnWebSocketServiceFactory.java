package com.aa.swipe.rtn;

import auth.token.TokenManager;

import com.aa.swipe.network.id.AppId;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.rtn.service.websocket.WebSocketInterceptor;

import config.NetworkConfig;

import ti.d_2;

/**
 * Produces the WebSocketInterceptor that RtnHttpClientFactory takes as one of its inputs.
 */
public final class RtnWebSocketServiceFactory implements ti.e_2 {
  private final Pi.a_2<TokenManager> credentialsManagerProvider;

  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<AppId> appIdProvider;

  private final Pi.a_2<NetworkConfig> networkConfigProvider;

  public RtnWebSocketServiceFactory(Pi.a_2<TokenManager> credentialsManagerProvider,
      Pi.a_2<UserIdProvider> userIdProvider, Pi.a_2<AppId> appIdProvider,
      Pi.a_2<NetworkConfig> networkConfigProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.userIdProvider = userIdProvider;
    this.appIdProvider = appIdProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public WebSocketInterceptor get() {
    // All four dependencies are resolved on every get(). No instance is cached here.
    return createWebSocketService(credentialsManagerProvider.get(), userIdProvider.get(), appIdProvider.get(), networkConfigProvider.get());
  }

  public static WebSocketInterceptor createWebSocketService(
      TokenManager credentialsManager, UserIdProvider userIdProvider, AppId appId,
      NetworkConfig networkConfig) {
    return d_2.c(RtnServicesModule.INSTANCE.provideWebSocketService(credentialsManager, userIdProvider, appId, networkConfig));
  }
}
