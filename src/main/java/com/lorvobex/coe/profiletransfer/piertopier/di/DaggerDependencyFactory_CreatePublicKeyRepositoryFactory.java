/*
 * Builds a PublicKeyFactory from a NowFactory, a FetchPublicKeyWebService and a
 * BrandConfigurationContainer. create() captures a provider for each. get() resolves them in that
 * order and passes them to createPublicKeyRepository, which has DaggerDependencyFactory.INSTANCE
 * assemble the object and rejects null. The methods are named createPublicKeyRepository, but the
 * type bound and returned is PublicKeyFactory, and that is what injection points request.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.publicKey.FetchPublicKeyWebService;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreatePublicKeyRepositoryFactory implements Factory<PublicKeyFactory> {
  /**
   * Final and set once in the constructor, so the factory never replaces a provider after
   * creation.
   */
  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<FetchPublicKeyWebService> fetchPublicKeyWebServiceProvider;

  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private DaggerDependencyFactory_CreatePublicKeyRepositoryFactory(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<FetchPublicKeyWebService> fetchPublicKeyWebServiceProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider) {
    this.nowFactoryProvider = nowFactoryProvider;
    this.fetchPublicKeyWebServiceProvider = fetchPublicKeyWebServiceProvider;
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
  }

  @Override
  public PublicKeyFactory get() {
    // Resolves all three providers on every call, so each get() asks
    // DaggerDependencyFactory.INSTANCE for a PublicKeyFactory again.
    return createPublicKeyRepository(nowFactoryProvider.get(), fetchPublicKeyWebServiceProvider.get(), brandConfigurationContainerProvider.get());
  }

  public static DaggerDependencyFactory_CreatePublicKeyRepositoryFactory create(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<FetchPublicKeyWebService> fetchPublicKeyWebServiceProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider) {
    return new DaggerDependencyFactory_CreatePublicKeyRepositoryFactory(nowFactoryProvider, fetchPublicKeyWebServiceProvider, brandConfigurationContainerProvider);
  }

  public static PublicKeyFactory createPublicKeyRepository(NowFactory nowFactory, FetchPublicKeyWebService fetchPublicKeyWebService, BrandConfigurationContainer brandConfigurationContainer) {
    // A null from the DaggerDependencyFactory method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createPublicKeyRepository(nowFactory, fetchPublicKeyWebService, brandConfigurationContainer));
  }
}
