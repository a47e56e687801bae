/*
 * Supplies a RequireBrandUseCase from a RequiredTransferBrandRepository provider. create stores
 * the provider in a new factory, and each get call reads the provider. get then passes the
 * repository through the static createRequireBrandUseCase to DaggerDependencyFactory.INSTANCE,
 * which rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.RequireBrandUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateRequireBrandUseCaseFactory implements Factory {
  /**
   * The repository is kept as a provider, so it is fetched at get time and not when the factory is
   * built.
   */
  private final javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider;

  public DaggerDependencyFactory_CreateRequireBrandUseCaseFactory(
      javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider) {
    this.requiredTransferBrandRepositoryProvider = requiredTransferBrandRepositoryProvider;
  }

  @Override
  public RequireBrandUseCase get() {
    // The repository is read from the provider at the moment of this call.
    return createRequireBrandUseCase(requiredTransferBrandRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateRequireBrandUseCaseFactory create(
      javax.inject.Provider<RequiredTransferBrandRepository> requiredTransferBrandRepositoryProvider) {
    // Each call builds a new factory around the given provider. No instance is shared.
    return new DaggerDependencyFactory_CreateRequireBrandUseCaseFactory(requiredTransferBrandRepositoryProvider);
  }

  public static RequireBrandUseCase createRequireBrandUseCase(
      RequiredTransferBrandRepository requiredTransferBrandRepository) {
    // Callers that already hold a repository can call this method directly and skip the provider.
    // They still get the same null check.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createRequireBrandUseCase(requiredTransferBrandRepository));
  }
}
