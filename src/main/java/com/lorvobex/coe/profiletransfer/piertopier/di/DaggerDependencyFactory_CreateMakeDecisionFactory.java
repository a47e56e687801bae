/*
 * Supplies MakeDecision objects to the dependency graph. get() asks its three providers for a
 * TransferDecisionRepository, a CheckIfLocalAssetsCanBeReused and a SetModalNotAvailable, then
 * hands them to the static createMakeDecision, which has DaggerDependencyFactory.INSTANCE build
 * the object. A factory is obtained only through create(), which stores the providers without
 * resolving them, so nothing is built until get() runs. createMakeDecision can also be called
 * directly with ready-made dependencies, bypassing the providers.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.TransferDecisionRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfLocalAssetsCanBeReused;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.MakeDecision;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetModalNotAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateMakeDecisionFactory implements Factory<MakeDecision> {
  /**
   * Providers are stored instead of values so each get() resolves its dependencies again; whether
   * that yields new or shared objects depends on the providers.
   */
  private final javax.inject.Provider<TransferDecisionRepository> transferDecisionRepositoryProvider;

  private final javax.inject.Provider<CheckIfLocalAssetsCanBeReused> checkIfLocalAssetsCanBeReusedProvider;

  private final javax.inject.Provider<SetModalNotAvailable> setModalNotAvailableProvider;

  private DaggerDependencyFactory_CreateMakeDecisionFactory(javax.inject.Provider<TransferDecisionRepository> transferDecisionRepositoryProvider, javax.inject.Provider<CheckIfLocalAssetsCanBeReused> checkIfLocalAssetsCanBeReusedProvider, javax.inject.Provider<SetModalNotAvailable> setModalNotAvailableProvider) {
    this.transferDecisionRepositoryProvider = transferDecisionRepositoryProvider;
    this.checkIfLocalAssetsCanBeReusedProvider = checkIfLocalAssetsCanBeReusedProvider;
    this.setModalNotAvailableProvider = setModalNotAvailableProvider;
  }

  @Override
  public MakeDecision get() {
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // the reuse check, then SetModalNotAvailable.
    return createMakeDecision(transferDecisionRepositoryProvider.get(), checkIfLocalAssetsCanBeReusedProvider.get(), setModalNotAvailableProvider.get());
  }

  public static DaggerDependencyFactory_CreateMakeDecisionFactory create(javax.inject.Provider<TransferDecisionRepository> transferDecisionRepositoryProvider, javax.inject.Provider<CheckIfLocalAssetsCanBeReused> checkIfLocalAssetsCanBeReusedProvider, javax.inject.Provider<SetModalNotAvailable> setModalNotAvailableProvider) {
    return new DaggerDependencyFactory_CreateMakeDecisionFactory(transferDecisionRepositoryProvider, checkIfLocalAssetsCanBeReusedProvider, setModalNotAvailableProvider);
  }

  public static MakeDecision createMakeDecision(TransferDecisionRepository transferDecisionRepository, CheckIfLocalAssetsCanBeReused checkIfLocalAssetsCanBeReused, SetModalNotAvailable setModalNotAvailable) {
    // checkNotNullFromProvides throws a NullPointerException if the DaggerDependencyFactory method
    // returns null, so callers never receive a null MakeDecision.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createMakeDecision(transferDecisionRepository, checkIfLocalAssetsCanBeReused, setModalNotAvailable));
  }
}
