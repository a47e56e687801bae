/*
 * Produces the AccessTokenRepository by passing an AccessTokenCircuitBreakerFetch and a NowFactory
 * to DaggerDependencyFactory.INSTANCE. It ends the access-token chain: its circuit-breaker input
 * is the type the circuit-breaker factory outputs, and that factory's own input is the remote
 * fetch.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenCircuitBreakerFetch;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAccessTokenRepositoryFactory implements Factory<AccessTokenRepository> {
  private final javax.inject.Provider<AccessTokenCircuitBreakerFetch> accessTokenCircuitBreakerFetchProvider;

  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private DaggerDependencyFactory_CreateAccessTokenRepositoryFactory(javax.inject.Provider<AccessTokenCircuitBreakerFetch> accessTokenCircuitBreakerFetchProvider, javax.inject.Provider<NowFactory> nowFactoryProvider) {
    this.accessTokenCircuitBreakerFetchProvider = accessTokenCircuitBreakerFetchProvider;
    this.nowFactoryProvider = nowFactoryProvider;
  }

  @Override
  public AccessTokenRepository get() {
    // Each get asks both providers again and calls the provides method once more, so any reuse of
    // the repository depends on the providers and on DaggerDependencyFactory, not on this class.
    return createAccessTokenRepository(accessTokenCircuitBreakerFetchProvider.get(), nowFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateAccessTokenRepositoryFactory create(javax.inject.Provider<AccessTokenCircuitBreakerFetch> accessTokenCircuitBreakerFetchProvider, javax.inject.Provider<NowFactory> nowFactoryProvider) {
    return new DaggerDependencyFactory_CreateAccessTokenRepositoryFactory(accessTokenCircuitBreakerFetchProvider, nowFactoryProvider);
  }

  public static AccessTokenRepository createAccessTokenRepository(AccessTokenCircuitBreakerFetch accessTokenCircuitBreakerFetch, NowFactory nowFactory) {
    // Callers that already hold both inputs can call this directly; a null from the provides
    // method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAccessTokenRepository(accessTokenCircuitBreakerFetch, nowFactory));
  }
}
