/*
 * Each get() resolves all six providers in parameter order and passes the values to
 * RtnServicesModule.provideHttpClient through the static createHttpClient. Nothing is cached here:
 * every call invokes the module again. A null result makes checkNotNullFromProvides throw.
 */
package com.aa.swipe.rtn;

import com.aa.swipe.rtn.service.websocket.WebSocketInterceptor;

import app.network.config.NetworkConfig;

import javax.net.ssl.X509TrustManager;

import app.logging.Logger;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient from RtnServicesModule.provideHttpClient, using the interceptor that
 * RtnWebSocketServiceFactory supplies.
 */
public final class RtnHttpClientFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<okhttp3.ConnectionPool> connectionPoolProvider;

  private final javax.inject.Provider<NetworkConfig> networkConfigProvider;

  private final javax.inject.Provider<X509TrustManager> trustManagerProvider;

  private final javax.inject.Provider<WebSocketInterceptor> webSocketInterceptorProvider;

  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  /**
   * Only stores the providers; none is called until get(). Building this factory therefore creates
   * no connection pool, trust manager or interceptor.
   */
  public RtnHttpClientFactory(javax.inject.Provider<okhttp3.ConnectionPool> connectionPoolProvider,
      javax.inject.Provider<NetworkConfig> networkConfigProvider,
      javax.inject.Provider<X509TrustManager> trustManagerProvider,
      javax.inject.Provider<WebSocketInterceptor> webSocketInterceptorProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.webSocketInterceptorProvider = webSocketInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right. If one throws, the later ones are not called and no
    // client is built.
    return createHttpClient(connectionPoolProvider.get(), networkConfigProvider.get(), trustManagerProvider.get(), webSocketInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), loggerProvider.get());
  }

  /**
   * Takes ready values rather than providers, so callers holding them can build a client directly.
   * The arguments reach the module unchanged and in the same order.
   */
  public static OkHttpClient createHttpClient(okhttp3.ConnectionPool connectionPool,
      NetworkConfig networkConfig, X509TrustManager trustManager,
      WebSocketInterceptor webSocketInterceptor, okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor,
      Logger logger) {
    return Preconditions.checkNotNullFromProvides(RtnServicesModule.INSTANCE.provideHttpClient(connectionPool, networkConfig, trustManager, webSocketInterceptor, httpLoggingInterceptor, logger));
  }
}
