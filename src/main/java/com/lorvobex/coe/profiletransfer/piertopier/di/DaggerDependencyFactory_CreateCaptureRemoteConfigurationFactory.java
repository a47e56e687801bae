/*
 * Supplies a CaptureRemoteConfiguration action from a RemoteConfigurationRepository and a
 * CaptureSensitiveFactors action. Each get() resolves both providers in that order and forwards
 * them to DaggerDependencyFactory.INSTANCE.createCaptureRemoteConfiguration, which must not return
 * null. This action is the input that the CaptureGeneralFactors factory here expects, and it needs
 * CaptureSensitiveFactors in turn, so it sits in the middle of that chain.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteConfigurationRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRemoteConfiguration;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureSensitiveFactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCaptureRemoteConfigurationFactory implements Factory<CaptureRemoteConfiguration> {
  /**
   * Queried on each get(); the provider's binding decides whether the repository is shared.
   */
  private final javax.inject.Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

  /**
   * The next link in the action chain. Getting it first builds CaptureSensitiveFactors and that
   * action's own inputs.
   */
  private final javax.inject.Provider<CaptureSensitiveFactors> captureSensitiveFactorsProvider;

  private DaggerDependencyFactory_CreateCaptureRemoteConfigurationFactory(javax.inject.Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider, javax.inject.Provider<CaptureSensitiveFactors> captureSensitiveFactorsProvider) {
    this.remoteConfigurationRepositoryProvider = remoteConfigurationRepositoryProvider;
    this.captureSensitiveFactorsProvider = captureSensitiveFactorsProvider;
  }

  @Override
  public CaptureRemoteConfiguration get() {
    // Left-to-right evaluation resolves the repository before the sensitive-factors action.
    return createCaptureRemoteConfiguration(remoteConfigurationRepositoryProvider.get(), captureSensitiveFactorsProvider.get());
  }

  public static DaggerDependencyFactory_CreateCaptureRemoteConfigurationFactory create(javax.inject.Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider, javax.inject.Provider<CaptureSensitiveFactors> captureSensitiveFactorsProvider) {
    return new DaggerDependencyFactory_CreateCaptureRemoteConfigurationFactory(remoteConfigurationRepositoryProvider, captureSensitiveFactorsProvider);
  }

  /**
   * Callable without providers; a null result raises NullPointerException.
   */
  public static CaptureRemoteConfiguration createCaptureRemoteConfiguration(RemoteConfigurationRepository remoteConfigurationRepository, CaptureSensitiveFactors captureSensitiveFactors) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCaptureRemoteConfiguration(remoteConfigurationRepository, captureSensitiveFactors));
  }
}
