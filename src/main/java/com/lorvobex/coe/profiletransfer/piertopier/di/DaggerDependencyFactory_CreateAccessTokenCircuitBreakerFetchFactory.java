/*
 * Builds an AccessTokenCircuitBreakerFetch from an AccessTokenRemoteFetch and a NowFactory by
 * handing both to DaggerDependencyFactory.INSTANCE. The two providers are captured at create time
 * and asked again on every get, so the factory itself caches nothing.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenCircuitBreakerFetch;
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenRemoteFetch;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAccessTokenCircuitBreakerFetchFactory implements Factory<AccessTokenCircuitBreakerFetch> {
  private final javax.inject.Provider<AccessTokenRemoteFetch> accessTokenRemoteFetchProvider;

  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private DaggerDependencyFactory_CreateAccessTokenCircuitBreakerFetchFactory(javax.inject.Provider<AccessTokenRemoteFetch> accessTokenRemoteFetchProvider, javax.inject.Provider<NowFactory> nowFactoryProvider) {
    this.accessTokenRemoteFetchProvider = accessTokenRemoteFetchProvider;
    this.nowFactoryProvider = nowFactoryProvider;
  }

  @Override
  public AccessTokenCircuitBreakerFetch get() {
    // The remote fetch provider is called before the NowFactory provider, because Java evaluates
    // arguments left to right, and each get repeats both lookups.
    return createAccessTokenCircuitBreakerFetch(accessTokenRemoteFetchProvider.get(), nowFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateAccessTokenCircuitBreakerFetchFactory create(javax.inject.Provider<AccessTokenRemoteFetch> accessTokenRemoteFetchProvider, javax.inject.Provider<NowFactory> nowFactoryProvider) {
    // Unlike the no-input factory, each create call returns a new factory bound to the given
    // providers.
    return new DaggerDependencyFactory_CreateAccessTokenCircuitBreakerFetchFactory(accessTokenRemoteFetchProvider, nowFactoryProvider);
  }

  public static AccessTokenCircuitBreakerFetch createAccessTokenCircuitBreakerFetch(AccessTokenRemoteFetch accessTokenRemoteFetch, NowFactory nowFactory) {
    // Callers that already hold both dependencies can use this directly and skip the providers; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAccessTokenCircuitBreakerFetch(accessTokenRemoteFetch, nowFactory));
  }
}
