/*
 * Builds an ExtractCompanionAssets action from a CompanionAssetsRepository and a
 * SetDecisionAvailable action. get() draws both from the stored providers and passes them to the
 * static createExtractCompanionAssets. That method delegates to DaggerDependencyFactory.INSTANCE
 * and throws if it returns null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CompanionAssetsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.ExtractCompanionAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetDecisionAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateExtractCompanionAssetsFactory implements Factory<ExtractCompanionAssets> {
  private final javax.inject.Provider<CompanionAssetsRepository> companionAssetsRepositoryProvider;

  /**
   * Like the repository provider, the SetDecisionAvailable provider is queried on every get(), so
   * each build receives whatever that provider returns at that moment.
   */
  private final javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider;

  private DaggerDependencyFactory_CreateExtractCompanionAssetsFactory(javax.inject.Provider<CompanionAssetsRepository> companionAssetsRepositoryProvider, javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider) {
    this.companionAssetsRepositoryProvider = companionAssetsRepositoryProvider;
    this.setDecisionAvailableProvider = setDecisionAvailableProvider;
  }

  @Override
  public ExtractCompanionAssets get() {
    // The repository provider is called before the SetDecisionAvailable provider because Java
    // evaluates arguments left to right.
    return createExtractCompanionAssets(companionAssetsRepositoryProvider.get(), setDecisionAvailableProvider.get());
  }

  public static DaggerDependencyFactory_CreateExtractCompanionAssetsFactory create(javax.inject.Provider<CompanionAssetsRepository> companionAssetsRepositoryProvider, javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider) {
    return new DaggerDependencyFactory_CreateExtractCompanionAssetsFactory(companionAssetsRepositoryProvider, setDecisionAvailableProvider);
  }

  public static ExtractCompanionAssets createExtractCompanionAssets(CompanionAssetsRepository companionAssetsRepository, SetDecisionAvailable setDecisionAvailable) {
    // Throws NullPointerException on a null result from DaggerDependencyFactory.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createExtractCompanionAssets(companionAssetsRepository, setDecisionAvailable));
  }
}
