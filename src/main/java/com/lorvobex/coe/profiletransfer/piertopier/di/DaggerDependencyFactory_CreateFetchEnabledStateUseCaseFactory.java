/*
 * Builds a FetchEnabledStateUseCase around an EnabledStateRepository. create() keeps the
 * repository provider, and get() calls it and passes the repository to the static
 * createFetchEnabledStateUseCase. That method delegates to DaggerDependencyFactory.INSTANCE and
 * throws NullPointerException if it returns null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchEnabledStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFetchEnabledStateUseCaseFactory implements Factory<FetchEnabledStateUseCase> {
  private final javax.inject.Provider<EnabledStateRepository> enabledStateRepositoryProvider;

  private DaggerDependencyFactory_CreateFetchEnabledStateUseCaseFactory(javax.inject.Provider<EnabledStateRepository> enabledStateRepositoryProvider) {
    // Only the provider is stored; the repository itself is not requested until get() runs.
    this.enabledStateRepositoryProvider = enabledStateRepositoryProvider;
  }

  @Override
  public FetchEnabledStateUseCase get() {
    // Each call asks the provider again, so this factory adds no caching of its own.
    return createFetchEnabledStateUseCase(enabledStateRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateFetchEnabledStateUseCaseFactory create(javax.inject.Provider<EnabledStateRepository> enabledStateRepositoryProvider) {
    return new DaggerDependencyFactory_CreateFetchEnabledStateUseCaseFactory(enabledStateRepositoryProvider);
  }

  public static FetchEnabledStateUseCase createFetchEnabledStateUseCase(EnabledStateRepository enabledStateRepository) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFetchEnabledStateUseCase(enabledStateRepository));
  }
}
