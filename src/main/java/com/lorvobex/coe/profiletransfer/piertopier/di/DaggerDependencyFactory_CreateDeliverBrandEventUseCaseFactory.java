/*
 * Wraps DaggerDependencyFactory.INSTANCE.createDeliverBrandEventUseCase so the injection graph can
 * build a DeliverBrandEventUseCase from whatever BrandEventRepository its provider yields. The
 * static createDeliverBrandEventUseCase lets callers skip the provider and pass a repository
 * directly.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.BrandEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.DeliverBrandEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDeliverBrandEventUseCaseFactory implements Factory<DeliverBrandEventUseCase> {
  private final javax.inject.Provider<BrandEventRepository> brandEventRepositoryProvider;

  private DaggerDependencyFactory_CreateDeliverBrandEventUseCaseFactory(javax.inject.Provider<BrandEventRepository> brandEventRepositoryProvider) {
    this.brandEventRepositoryProvider = brandEventRepositoryProvider;
  }

  @Override
  public DeliverBrandEventUseCase get() {
    // Looks up the repository anew on every call; this class keeps no built use case, so each call
    // also reruns the provides method.
    return createDeliverBrandEventUseCase(brandEventRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateDeliverBrandEventUseCaseFactory create(javax.inject.Provider<BrandEventRepository> brandEventRepositoryProvider) {
    return new DaggerDependencyFactory_CreateDeliverBrandEventUseCaseFactory(brandEventRepositoryProvider);
  }

  public static DeliverBrandEventUseCase createDeliverBrandEventUseCase(BrandEventRepository brandEventRepository) {
    // Null from the provides method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDeliverBrandEventUseCase(brandEventRepository));
  }
}
