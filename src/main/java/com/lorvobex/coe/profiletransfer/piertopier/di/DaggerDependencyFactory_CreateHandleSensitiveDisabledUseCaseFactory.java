/*
 * Produces a HandleSensitiveDisabledUseCase from a SensitiveEnableStateRepository and a
 * CurrentUserContextRepository. get resolves both providers, the state repository first, and
 * passes them to the static createHandleSensitiveDisabledUseCase. That method asks
 * DaggerDependencyFactory.INSTANCE to build the use case and fails with a NullPointerException if
 * it gets null back.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveDisabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateHandleSensitiveDisabledUseCaseFactory implements Factory {
  /**
   * Holds the provider of the SensitiveEnableStateRepository, which is always passed as the first
   * argument of the creation call.
   */
  private final Provider<SensitiveEnableStateRepository> enabledStateRepositoryProvider;

  private final Provider<CurrentUserContextRepository> contextRepositoryProvider;

  public DaggerDependencyFactory_CreateHandleSensitiveDisabledUseCaseFactory(
      Provider<SensitiveEnableStateRepository> enabledStateRepositoryProvider,
      Provider<CurrentUserContextRepository> contextRepositoryProvider) {
    this.enabledStateRepositoryProvider = enabledStateRepositoryProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
  }

  @Override
  public HandleSensitiveDisabledUseCase get() {
    // Both lookups run on each call and nothing is cached, so the use case is built from whatever
    // the two providers return at that moment.
    return createHandleSensitiveDisabledUseCase(enabledStateRepositoryProvider.get(), contextRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateHandleSensitiveDisabledUseCaseFactory create(
      Provider<SensitiveEnableStateRepository> enabledStateRepositoryProvider,
      Provider<CurrentUserContextRepository> contextRepositoryProvider) {
    return new DaggerDependencyFactory_CreateHandleSensitiveDisabledUseCaseFactory(enabledStateRepositoryProvider, contextRepositoryProvider);
  }

  public static HandleSensitiveDisabledUseCase createHandleSensitiveDisabledUseCase(
      SensitiveEnableStateRepository enabledStateRepository,
      CurrentUserContextRepository contextRepository) {
    // Argument order matches the delegate's parameters; the two types differ, so a swapped pair
    // would not compile.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createHandleSensitiveDisabledUseCase(enabledStateRepository, contextRepository));
  }
}
