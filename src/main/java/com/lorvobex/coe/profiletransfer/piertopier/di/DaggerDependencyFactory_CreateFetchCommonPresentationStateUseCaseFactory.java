/*
 * Builds a FetchCommonPresentationStateUseCase that depends only on a BrandConfigurationContainer.
 * get() reads that container from its provider each time and passes it to the static
 * createFetchCommonPresentationStateUseCase. That method calls DaggerDependencyFactory.INSTANCE
 * and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFetchCommonPresentationStateUseCaseFactory implements Factory<FetchCommonPresentationStateUseCase> {
  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private DaggerDependencyFactory_CreateFetchCommonPresentationStateUseCaseFactory(javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider) {
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
  }

  @Override
  public FetchCommonPresentationStateUseCase get() {
    // The container is fetched on every call rather than cached here. If the provider returns a
    // different container, the use case is built on that one.
    return createFetchCommonPresentationStateUseCase(brandConfigurationContainerProvider.get());
  }

  public static DaggerDependencyFactory_CreateFetchCommonPresentationStateUseCaseFactory create(javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider) {
    return new DaggerDependencyFactory_CreateFetchCommonPresentationStateUseCaseFactory(brandConfigurationContainerProvider);
  }

  public static FetchCommonPresentationStateUseCase createFetchCommonPresentationStateUseCase(BrandConfigurationContainer brandConfigurationContainer) {
    // Throws NullPointerException when DaggerDependencyFactory returns null, so the use case
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFetchCommonPresentationStateUseCase(brandConfigurationContainer));
  }
}
