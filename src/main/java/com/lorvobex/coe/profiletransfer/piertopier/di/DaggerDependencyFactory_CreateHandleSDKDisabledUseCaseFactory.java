/*
 * Supplies a HandleSDKDisabledUseCase built from one EnabledStateRepository. get resolves the
 * repository provider and passes it to the static createHandleSDKDisabledUseCase, which delegates
 * to DaggerDependencyFactory.INSTANCE and turns a null result into a NullPointerException.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKDisabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateHandleSDKDisabledUseCaseFactory implements Factory {
  private final Provider<EnabledStateRepository> enabledStateRepositoryProvider;

  public DaggerDependencyFactory_CreateHandleSDKDisabledUseCaseFactory(
      Provider<EnabledStateRepository> enabledStateRepositoryProvider) {
    this.enabledStateRepositoryProvider = enabledStateRepositoryProvider;
  }

  @Override
  public HandleSDKDisabledUseCase get() {
    // The repository is resolved on every call and the result is not kept, so each get runs the
    // delegate again.
    return createHandleSDKDisabledUseCase(enabledStateRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateHandleSDKDisabledUseCaseFactory create(
      Provider<EnabledStateRepository> enabledStateRepositoryProvider) {
    return new DaggerDependencyFactory_CreateHandleSDKDisabledUseCaseFactory(enabledStateRepositoryProvider);
  }

  public static HandleSDKDisabledUseCase createHandleSDKDisabledUseCase(
      EnabledStateRepository enabledStateRepository) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createHandleSDKDisabledUseCase(enabledStateRepository));
  }
}
