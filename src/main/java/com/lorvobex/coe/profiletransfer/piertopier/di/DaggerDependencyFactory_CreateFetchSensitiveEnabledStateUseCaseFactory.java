/*
 * Builds a FetchSensitiveEnabledStateUseCase from a SensitiveEnableStateRepository. The factory
 * keeps a Provider for the repository. Each get() pulls the repository and forwards it to the
 * static createFetchSensitiveEnabledStateUseCase, which delegates to
 * DaggerDependencyFactory.INSTANCE and refuses null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchSensitiveEnabledStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFetchSensitiveEnabledStateUseCaseFactory implements Factory<FetchSensitiveEnabledStateUseCase> {
  private final javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider;

  private DaggerDependencyFactory_CreateFetchSensitiveEnabledStateUseCaseFactory(javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider) {
    this.sensitiveEnableStateRepositoryProvider = sensitiveEnableStateRepositoryProvider;
  }

  @Override
  public FetchSensitiveEnabledStateUseCase get() {
    return createFetchSensitiveEnabledStateUseCase(sensitiveEnableStateRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the given provider reference; the provider is not
   * called here.
   */
  public static DaggerDependencyFactory_CreateFetchSensitiveEnabledStateUseCaseFactory create(javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider) {
    return new DaggerDependencyFactory_CreateFetchSensitiveEnabledStateUseCaseFactory(sensitiveEnableStateRepositoryProvider);
  }

  public static FetchSensitiveEnabledStateUseCase createFetchSensitiveEnabledStateUseCase(SensitiveEnableStateRepository sensitiveEnableStateRepository) {
    // Throws NullPointerException if
    // DaggerDependencyFactory.createFetchSensitiveEnabledStateUseCase returns null, so callers can
    // use the result without a null check.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFetchSensitiveEnabledStateUseCase(sensitiveEnableStateRepository));
  }
}
