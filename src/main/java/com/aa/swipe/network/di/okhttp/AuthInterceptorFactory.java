/*
 * Builds the interceptor that adds auth headers for the OkHttp client. get() reads a token
 * manager, a network config and an app id from their providers on each call. It passes them to the
 * static create method, which builds the interceptor through OkHttpModule.INSTANCE.
 */
package com.aa.swipe.network.di.okhttp;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.network.auth.AuthHeaderInterceptor;
import app.network.config.NetworkConfig;
import auth.token.TokenManager;
import com.aa.swipe.network.id.AppId;

public final class AuthInterceptorFactory implements Factory<AuthHeaderInterceptor> {
  private final Provider<TokenManager> credentialsManagerProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<AppId> appIdProvider;

  /**
   * Only stores the three providers; none of them is queried until get() runs.
   */
  public AuthInterceptorFactory(Provider<TokenManager> credentialsManagerProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<AppId> appIdProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // The arguments must keep this order (token manager, network config, app id) to match
    // createAuthInterceptor and the module method behind it.
    return createAuthInterceptor(credentialsManagerProvider.get(), networkConfigProvider.get(), appIdProvider.get());
  }

  /**
   * Static, so a component can build the interceptor without a factory instance. The module result
   * goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AuthHeaderInterceptor createAuthInterceptor(TokenManager credentialsManager,
      NetworkConfig networkConfig, AppId appId) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideAuthInterceptor(credentialsManager, networkConfig, appId));
  }
}
