/*
 * Produces the MarkDecisionDisplayedRepository by combining a BrandConfigurationContainer, a
 * MarkDecisionDisplayedWebService and a BodyEncryptionModeFactory. create() stores a provider for
 * each of the three. get() resolves them left to right and passes the values to
 * createMarkDecisionDisplayedRepository, which asks DaggerDependencyFactory.INSTANCE to assemble
 * the repository and guards against null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.markDecisionDisplayed.MarkDecisionDisplayedWebService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.MarkDecisionDisplayedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateMarkDecisionDisplayedRepositoryFactory implements Factory<MarkDecisionDisplayedRepository> {
  /**
   * BrandConfigurationContainer needs no import because it sits in this same di package.
   */
  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private final javax.inject.Provider<MarkDecisionDisplayedWebService> markDecisionDisplayedWebServiceProvider;

  private final javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider;

  private DaggerDependencyFactory_CreateMarkDecisionDisplayedRepositoryFactory(javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<MarkDecisionDisplayedWebService> markDecisionDisplayedWebServiceProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
    this.markDecisionDisplayedWebServiceProvider = markDecisionDisplayedWebServiceProvider;
    this.bodyEncryptionModeFactoryProvider = bodyEncryptionModeFactoryProvider;
  }

  @Override
  public MarkDecisionDisplayedRepository get() {
    // All three providers are queried on every call, in parameter order; if a provider throws, the
    // call stops before the repository is built.
    return createMarkDecisionDisplayedRepository(brandConfigurationContainerProvider.get(), markDecisionDisplayedWebServiceProvider.get(), bodyEncryptionModeFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateMarkDecisionDisplayedRepositoryFactory create(javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<MarkDecisionDisplayedWebService> markDecisionDisplayedWebServiceProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    // create() is the only way in because the constructor is private. It does no null checks on
    // the providers, so a null provider shows up only when get() dereferences it.
    return new DaggerDependencyFactory_CreateMarkDecisionDisplayedRepositoryFactory(brandConfigurationContainerProvider, markDecisionDisplayedWebServiceProvider, bodyEncryptionModeFactoryProvider);
  }

  public static MarkDecisionDisplayedRepository createMarkDecisionDisplayedRepository(BrandConfigurationContainer brandConfigurationContainer, MarkDecisionDisplayedWebService markDecisionDisplayedWebService, BodyEncryptionModeFactory bodyEncryptionModeFactory) {
    // checkNotNullFromProvides returns the repository unchanged, or throws a NullPointerException
    // if DaggerDependencyFactory.INSTANCE returned null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createMarkDecisionDisplayedRepository(brandConfigurationContainer, markDecisionDisplayedWebService, bodyEncryptionModeFactory));
  }
}
