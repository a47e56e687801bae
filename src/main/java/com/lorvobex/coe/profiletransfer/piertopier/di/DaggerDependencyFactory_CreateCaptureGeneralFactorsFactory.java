/*
 * Supplies a CaptureGeneralFactors action from a GeneralFactorsRepository and a
 * CaptureRemoteConfiguration action. Both are fetched from providers on each get() and passed in
 * that order to DaggerDependencyFactory.INSTANCE.createCaptureGeneralFactors. The determineModal
 * actions in this package take one another as inputs. CaptureToken takes CaptureGeneralFactors,
 * which takes CaptureRemoteConfiguration, which takes CaptureSensitiveFactors.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureGeneralFactors;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCaptureGeneralFactorsFactory implements Factory<CaptureGeneralFactors> {
  private final javax.inject.Provider<GeneralFactorsRepository> generalFactorsRepositoryProvider;

  /**
   * Resolving this provider makes the graph build the remote-configuration action, and the actions
   * it depends on, before this one.
   */
  private final javax.inject.Provider<CaptureRemoteConfiguration> captureRemoteConfigurationProvider;

  private DaggerDependencyFactory_CreateCaptureGeneralFactorsFactory(javax.inject.Provider<GeneralFactorsRepository> generalFactorsRepositoryProvider, javax.inject.Provider<CaptureRemoteConfiguration> captureRemoteConfigurationProvider) {
    this.generalFactorsRepositoryProvider = generalFactorsRepositoryProvider;
    this.captureRemoteConfigurationProvider = captureRemoteConfigurationProvider;
  }

  @Override
  public CaptureGeneralFactors get() {
    // The repository is fetched first, then the nested action; an exception in either aborts the
    // build.
    return createCaptureGeneralFactors(generalFactorsRepositoryProvider.get(), captureRemoteConfigurationProvider.get());
  }

  public static DaggerDependencyFactory_CreateCaptureGeneralFactorsFactory create(javax.inject.Provider<GeneralFactorsRepository> generalFactorsRepositoryProvider, javax.inject.Provider<CaptureRemoteConfiguration> captureRemoteConfigurationProvider) {
    return new DaggerDependencyFactory_CreateCaptureGeneralFactorsFactory(generalFactorsRepositoryProvider, captureRemoteConfigurationProvider);
  }

  /**
   * Static form for direct construction; a null from the factory method raises
   * NullPointerException.
   */
  public static CaptureGeneralFactors createCaptureGeneralFactors(GeneralFactorsRepository generalFactorsRepository, CaptureRemoteConfiguration captureRemoteConfiguration) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCaptureGeneralFactors(generalFactorsRepository, captureRemoteConfiguration));
  }
}
