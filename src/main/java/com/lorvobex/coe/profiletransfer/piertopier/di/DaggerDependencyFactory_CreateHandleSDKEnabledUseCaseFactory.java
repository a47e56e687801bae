/*
 * Supplies a HandleSDKEnabledUseCase from a single EnabledStateRepository. get pulls the
 * repository from its provider and forwards it to the static createHandleSDKEnabledUseCase, which
 * asks DaggerDependencyFactory.INSTANCE for the use case.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateHandleSDKEnabledUseCaseFactory implements Factory {
  private final Provider<EnabledStateRepository> enabledStateRepositoryProvider;

  public DaggerDependencyFactory_CreateHandleSDKEnabledUseCaseFactory(
      Provider<EnabledStateRepository> enabledStateRepositoryProvider) {
    this.enabledStateRepositoryProvider = enabledStateRepositoryProvider;
  }

  @Override
  public HandleSDKEnabledUseCase get() {
    // No caching happens here, so repeated get calls each resolve the provider and call the
    // delegate afresh.
    return createHandleSDKEnabledUseCase(enabledStateRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateHandleSDKEnabledUseCaseFactory create(
      Provider<EnabledStateRepository> enabledStateRepositoryProvider) {
    return new DaggerDependencyFactory_CreateHandleSDKEnabledUseCaseFactory(enabledStateRepositoryProvider);
  }

  public static HandleSDKEnabledUseCase createHandleSDKEnabledUseCase(
      EnabledStateRepository enabledStateRepository) {
    // A null from the delegate raises a NullPointerException here, so a null use case never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createHandleSDKEnabledUseCase(enabledStateRepository));
  }
}
