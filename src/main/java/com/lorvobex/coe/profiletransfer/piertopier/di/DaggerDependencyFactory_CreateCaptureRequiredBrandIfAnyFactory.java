/*
 * Supplies a CaptureRequiredBrandIfAny action from a RequiredTransferBrandRepository and a
 * MakeDecision action. Each get() resolves both providers in that order and passes them to
 * DaggerDependencyFactory.INSTANCE.createCaptureRequiredBrandIfAny. The same repository type also
 * feeds the AllowAnyBrandUseCase factory here, and this action is an input of the
 * CaptureSensitiveFactors factory.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRequiredBrandIfAny;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.MakeDecision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCaptureRequiredBrandIfAnyFactory implements Factory<CaptureRequiredBrandIfAny> {
  /**
   * Resolved afresh on every get(), as with the other providers here.
   */
  private final javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider;

  /**
   * MakeDecision is the deepest action named in the chain that starts at CaptureToken, so it is
   * built before any of the actions above it.
   */
  private final javax.inject.Provider<MakeDecision> makeDecisionProvider;

  private DaggerDependencyFactory_CreateCaptureRequiredBrandIfAnyFactory(javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider, javax.inject.Provider<MakeDecision> makeDecisionProvider) {
    this.requiredTransferBrandRepositoryProvider = requiredTransferBrandRepositoryProvider;
    this.makeDecisionProvider = makeDecisionProvider;
  }

  @Override
  public CaptureRequiredBrandIfAny get() {
    // The repository is resolved first, then MakeDecision; if either throws, no action is created.
    return createCaptureRequiredBrandIfAny(requiredTransferBrandRepositoryProvider.get(), makeDecisionProvider.get());
  }

  public static DaggerDependencyFactory_CreateCaptureRequiredBrandIfAnyFactory create(javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider, javax.inject.Provider<MakeDecision> makeDecisionProvider) {
    return new DaggerDependencyFactory_CreateCaptureRequiredBrandIfAnyFactory(requiredTransferBrandRepositoryProvider, makeDecisionProvider);
  }

  /**
   * Static builder for callers holding both parts. A null result raises NullPointerException.
   */
  public static CaptureRequiredBrandIfAny createCaptureRequiredBrandIfAny(RequiredTransferBrandRepository requiredTransferBrandRepository, MakeDecision makeDecision) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCaptureRequiredBrandIfAny(requiredTransferBrandRepository, makeDecision));
  }
}
