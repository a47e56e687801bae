/*
 * Supplies a CaptureSensitiveFactors action from three inputs: a SensitiveFactorsRepository, a
 * SensitiveEnableStateRepository and a CaptureRequiredBrandIfAny action. Each get() resolves the
 * providers in that order and hands the values to
 * DaggerDependencyFactory.INSTANCE.createCaptureSensitiveFactors, which must not return null. The
 * product is the input that the CaptureRemoteConfiguration factory here takes, and it takes
 * CaptureRequiredBrandIfAny in turn.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRequiredBrandIfAny;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureSensitiveFactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCaptureSensitiveFactorsFactory implements Factory<CaptureSensitiveFactors> {
  /**
   * Stored as a provider so the repository is looked up only when an action is requested.
   */
  private final javax.inject.Provider<SensitiveFactorsRepository> sensitiveFactorsRepositoryProvider;

  /**
   * A separate repository from the factors one. Both are passed, and their order matters only by
   * position, since the types differ.
   */
  private final javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider;

  /**
   * Getting this provider first builds CaptureRequiredBrandIfAny and, through it, MakeDecision.
   */
  private final javax.inject.Provider<CaptureRequiredBrandIfAny> captureRequiredBrandIfAnyProvider;

  private DaggerDependencyFactory_CreateCaptureSensitiveFactorsFactory(javax.inject.Provider<SensitiveFactorsRepository> sensitiveFactorsRepositoryProvider, javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider, javax.inject.Provider<CaptureRequiredBrandIfAny> captureRequiredBrandIfAnyProvider) {
    this.sensitiveFactorsRepositoryProvider = sensitiveFactorsRepositoryProvider;
    this.sensitiveEnableStateRepositoryProvider = sensitiveEnableStateRepositoryProvider;
    this.captureRequiredBrandIfAnyProvider = captureRequiredBrandIfAnyProvider;
  }

  @Override
  public CaptureSensitiveFactors get() {
    // Arguments are evaluated left to right: both repositories, then the nested action. A throw
    // from an earlier provider skips the later ones.
    return createCaptureSensitiveFactors(sensitiveFactorsRepositoryProvider.get(), sensitiveEnableStateRepositoryProvider.get(), captureRequiredBrandIfAnyProvider.get());
  }

  public static DaggerDependencyFactory_CreateCaptureSensitiveFactorsFactory create(javax.inject.Provider<SensitiveFactorsRepository> sensitiveFactorsRepositoryProvider, javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider, javax.inject.Provider<CaptureRequiredBrandIfAny> captureRequiredBrandIfAnyProvider) {
    return new DaggerDependencyFactory_CreateCaptureSensitiveFactorsFactory(sensitiveFactorsRepositoryProvider, sensitiveEnableStateRepositoryProvider, captureRequiredBrandIfAnyProvider);
  }

  /**
   * Static form that takes the three parts directly. A null from the factory method raises
   * NullPointerException.
   */
  public static CaptureSensitiveFactors createCaptureSensitiveFactors(SensitiveFactorsRepository sensitiveFactorsRepository, SensitiveEnableStateRepository sensitiveEnableStateRepository, CaptureRequiredBrandIfAny captureRequiredBrandIfAny) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCaptureSensitiveFactors(sensitiveFactorsRepository, sensitiveEnableStateRepository, captureRequiredBrandIfAny));
  }
}
