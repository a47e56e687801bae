/*
 * Produces a HandleSensitiveEnabledUseCase from the same two inputs as its disabled counterpart: a
 * SensitiveEnableStateRepository and a CurrentUserContextRepository. get resolves both and hands
 * them to createHandleSensitiveEnabledUseCase, which delegates to DaggerDependencyFactory.INSTANCE
 * and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateHandleSensitiveEnabledUseCaseFactory implements Factory {
  /**
   * Provides the SensitiveEnableStateRepository that is passed as the first argument.
   */
  private final Provider<SensitiveEnableStateRepository> enabledStateRepositoryProvider;

  private final Provider<CurrentUserContextRepository> contextRepositoryProvider;

  public DaggerDependencyFactory_CreateHandleSensitiveEnabledUseCaseFactory(
      Provider<SensitiveEnableStateRepository> enabledStateRepositoryProvider,
      Provider<CurrentUserContextRepository> contextRepositoryProvider) {
    this.enabledStateRepositoryProvider = enabledStateRepositoryProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
  }

  @Override
  public HandleSensitiveEnabledUseCase get() {
    // The state repository provider is asked first, then the context provider; an exception from
    // either stops construction.
    return createHandleSensitiveEnabledUseCase(enabledStateRepositoryProvider.get(), contextRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateHandleSensitiveEnabledUseCaseFactory create(
      Provider<SensitiveEnableStateRepository> enabledStateRepositoryProvider,
      Provider<CurrentUserContextRepository> contextRepositoryProvider) {
    // Each call builds a new factory around the given providers.
    return new DaggerDependencyFactory_CreateHandleSensitiveEnabledUseCaseFactory(enabledStateRepositoryProvider, contextRepositoryProvider);
  }

  public static HandleSensitiveEnabledUseCase createHandleSensitiveEnabledUseCase(
      SensitiveEnableStateRepository enabledStateRepository,
      CurrentUserContextRepository contextRepository) {
    // Throws a NullPointerException if the delegate returns null; otherwise the use case is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createHandleSensitiveEnabledUseCase(enabledStateRepository, contextRepository));
  }
}
