/*
 * Builds a CurrentCompanionAdRepository from four collaborators: a
 * CompanionAdImpressionsWebService, a NowFactory, a BrandConfigurationContainer and a
 * BodyEncryptionModeFactory. Each collaborator arrives as a Provider, and get() resolves all four
 * before handing them to DaggerDependencyFactory.INSTANCE, which does the actual construction.
 * Unlike the no-argument factories, a new factory object is made per create() call, because it
 * must hold the providers it was given.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.impressions.CompanionAdImpressionsWebService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCurrentCompanionAdRepositoryFactory implements Factory<CurrentCompanionAdRepository> {
  /**
   * Providers are kept unresolved so each get() obtains its inputs at call time rather than when
   * the factory is built.
   */
  private final javax.inject.Provider<CompanionAdImpressionsWebService> companionAdImpressionsWebServiceProvider;

  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private final javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider;

  private DaggerDependencyFactory_CreateCurrentCompanionAdRepositoryFactory(javax.inject.Provider<CompanionAdImpressionsWebService> companionAdImpressionsWebServiceProvider, javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    this.companionAdImpressionsWebServiceProvider = companionAdImpressionsWebServiceProvider;
    this.nowFactoryProvider = nowFactoryProvider;
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
    this.bodyEncryptionModeFactoryProvider = bodyEncryptionModeFactoryProvider;
  }

  @Override
  public CurrentCompanionAdRepository get() {
    // Arguments evaluate left to right, so the providers are asked in the order web service,
    // NowFactory, brand configuration, encryption-mode factory; nothing is cached, so every get()
    // repeats all four lookups and the provides call.
    return createCurrentCompanionAdRepository(companionAdImpressionsWebServiceProvider.get(), nowFactoryProvider.get(), brandConfigurationContainerProvider.get(), bodyEncryptionModeFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCurrentCompanionAdRepositoryFactory create(javax.inject.Provider<CompanionAdImpressionsWebService> companionAdImpressionsWebServiceProvider, javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    // Stores the given providers without calling them.
    return new DaggerDependencyFactory_CreateCurrentCompanionAdRepositoryFactory(companionAdImpressionsWebServiceProvider, nowFactoryProvider, brandConfigurationContainerProvider, bodyEncryptionModeFactoryProvider);
  }

  public static CurrentCompanionAdRepository createCurrentCompanionAdRepository(CompanionAdImpressionsWebService companionAdImpressionsWebService, NowFactory nowFactory, BrandConfigurationContainer brandConfigurationContainer, BodyEncryptionModeFactory bodyEncryptionModeFactory) {
    // Throws NullPointerException instead of returning null when the provides method yields null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCurrentCompanionAdRepository(companionAdImpressionsWebService, nowFactory, brandConfigurationContainer, bodyEncryptionModeFactory));
  }
}
