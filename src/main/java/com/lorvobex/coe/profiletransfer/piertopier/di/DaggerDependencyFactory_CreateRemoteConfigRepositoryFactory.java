/*
 * Assembles the RemoteConfigurationRepository from four inputs: a NowFactory, a
 * FetchRemoteConfigWebService, a BrandConfigurationContainer and a BodyEncryptionModeFactory.
 * create() keeps a provider for each, and get() asks them in that order.
 * createRemoteConfigRepository then forwards the values to DaggerDependencyFactory.INSTANCE and
 * checks that the result is not null. The static creator takes the same four arguments in the same
 * order, so callers that bypass the providers must match it.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig.FetchRemoteConfigWebService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteConfigurationRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateRemoteConfigRepositoryFactory implements Factory<RemoteConfigurationRepository> {
  /**
   * Each field maps one-to-one to a constructor argument. The four provider types all differ, so
   * misordered arguments fail to compile instead of silently miswiring.
   */
  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<FetchRemoteConfigWebService> fetchRemoteConfigWebServiceProvider;

  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private final javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider;

  private DaggerDependencyFactory_CreateRemoteConfigRepositoryFactory(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<FetchRemoteConfigWebService> fetchRemoteConfigWebServiceProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    this.nowFactoryProvider = nowFactoryProvider;
    this.fetchRemoteConfigWebServiceProvider = fetchRemoteConfigWebServiceProvider;
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
    this.bodyEncryptionModeFactoryProvider = bodyEncryptionModeFactoryProvider;
  }

  @Override
  public RemoteConfigurationRepository get() {
    // Four provider calls per get(); if any of them throws, no repository is built and the
    // exception propagates to the injection site.
    return createRemoteConfigRepository(nowFactoryProvider.get(), fetchRemoteConfigWebServiceProvider.get(), brandConfigurationContainerProvider.get(), bodyEncryptionModeFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateRemoteConfigRepositoryFactory create(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<FetchRemoteConfigWebService> fetchRemoteConfigWebServiceProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    return new DaggerDependencyFactory_CreateRemoteConfigRepositoryFactory(nowFactoryProvider, fetchRemoteConfigWebServiceProvider, brandConfigurationContainerProvider, bodyEncryptionModeFactoryProvider);
  }

  public static RemoteConfigurationRepository createRemoteConfigRepository(NowFactory nowFactory, FetchRemoteConfigWebService fetchRemoteConfigWebService, BrandConfigurationContainer brandConfigurationContainer, BodyEncryptionModeFactory bodyEncryptionModeFactory) {
    // checkNotNullFromProvides turns a null return from DaggerDependencyFactory into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createRemoteConfigRepository(nowFactory, fetchRemoteConfigWebService, brandConfigurationContainer, bodyEncryptionModeFactory));
  }
}
