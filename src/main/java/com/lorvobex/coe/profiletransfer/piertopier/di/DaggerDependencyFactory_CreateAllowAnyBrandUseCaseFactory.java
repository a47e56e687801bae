/*
 * Supplies AllowAnyBrandUseCase objects to the dependency graph. It pulls a
 * RequiredTransferBrandRepository from its provider, passes it to
 * DaggerDependencyFactory.INSTANCE.createAllowAnyBrandUseCase and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.AllowAnyBrandUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAllowAnyBrandUseCaseFactory implements Factory<AllowAnyBrandUseCase> {
  /**
   * Resolved again on every get(). Whether that yields a shared or a fresh repository depends on
   * how the provider is bound, not on this class.
   */
  private final javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider;

  private DaggerDependencyFactory_CreateAllowAnyBrandUseCaseFactory(javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider) {
    this.requiredTransferBrandRepositoryProvider = requiredTransferBrandRepositoryProvider;
  }

  @Override
  public AllowAnyBrandUseCase get() {
    return createAllowAnyBrandUseCase(requiredTransferBrandRepositoryProvider.get());
  }

  /**
   * Wraps the given provider without calling it, so no repository is requested until get() runs.
   */
  public static DaggerDependencyFactory_CreateAllowAnyBrandUseCaseFactory create(javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider) {
    return new DaggerDependencyFactory_CreateAllowAnyBrandUseCaseFactory(requiredTransferBrandRepositoryProvider);
  }

  public static AllowAnyBrandUseCase createAllowAnyBrandUseCase(RequiredTransferBrandRepository requiredTransferBrandRepository) {
    // checkNotNullFromProvides throws NullPointerException if the factory method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAllowAnyBrandUseCase(requiredTransferBrandRepository));
  }
}
