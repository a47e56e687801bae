package com.aa.swipe.rtn;

import com.aa.swipe.rtn.service.websocket.WebSocketInterceptor;

import config.NetworkConfig;

import javax.net.ssl.X509TrustManager;

import app.logging.Logger;

import qj.z_2;

import ti.d_2;

/**
 * Supplies the z_2 client from RtnServicesModule.provideHttpClient, using the interceptor that
 * RtnWebSocketServiceFactory supplies.
 */
public final class RtnHttpClientFactory implements ti.e_2 {
  private final Pi.a_2<qj.k_2> connectionPoolProvider;

  private final Pi.a_2<NetworkConfig> networkConfigProvider;

  private final Pi.a_2<X509TrustManager> trustManagerProvider;

  private final Pi.a_2<WebSocketInterceptor> webSocketInterceptorProvider;

  private final Pi.a_2<Fj.a_2> httpLoggingInterceptorProvider;

  private final Pi.a_2<Logger> loggerProvider;

  public RtnHttpClientFactory(Pi.a_2<qj.k_2> connectionPoolProvider,
      Pi.a_2<NetworkConfig> networkConfigProvider,
      Pi.a_2<X509TrustManager> trustManagerProvider,
      Pi.a_2<WebSocketInterceptor> webSocketInterceptorProvider,
      Pi.a_2<Fj.a_2> httpLoggingInterceptorProvider,
      Pi.a_2<Logger> loggerProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.webSocketInterceptorProvider = webSocketInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public z_2 get() {
    // Unlike the event factory, this one resolves every input with get(), so each call also
    // resolves the interceptor and the trust manager.
    return createHttpClient(connectionPoolProvider.get(), networkConfigProvider.get(), trustManagerProvider.get(), webSocketInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), loggerProvider.get());
  }

  public static z_2 createHttpClient(qj.k_2 connectionPool,
      NetworkConfig networkConfig, X509TrustManager trustManager,
      WebSocketInterceptor webSocketInterceptor, Fj.a_2 httpLoggingInterceptor,
      Logger logger) {
    // All six parameter types differ, so passing arguments in the wrong order fails to compile.
    // Nothing is cached in this class.
    return d_2.c(RtnServicesModule.INSTANCE.provideHttpClient(connectionPool, networkConfig, trustManager, webSocketInterceptor, httpLoggingInterceptor, logger));
  }
}
