/*
 * Supplies a HandleUserChangeUseCase built from one CurrentUserContextRepository. get resolves the
 * repository provider on every call and passes it to the static createHandleUserChangeUseCase,
 * which delegates to DaggerDependencyFactory.INSTANCE.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateHandleUserChangeUseCaseFactory implements Factory {
  private final Provider<CurrentUserContextRepository> contextRepoProvider;

  public DaggerDependencyFactory_CreateHandleUserChangeUseCaseFactory(
      Provider<CurrentUserContextRepository> contextRepoProvider) {
    this.contextRepoProvider = contextRepoProvider;
  }

  @Override
  public HandleUserChangeUseCase get() {
    // Nothing is stored between calls, so each get resolves the context repository and calls the
    // delegate again.
    return createHandleUserChangeUseCase(contextRepoProvider.get());
  }

  public static DaggerDependencyFactory_CreateHandleUserChangeUseCaseFactory create(
      Provider<CurrentUserContextRepository> contextRepoProvider) {
    return new DaggerDependencyFactory_CreateHandleUserChangeUseCaseFactory(contextRepoProvider);
  }

  public static HandleUserChangeUseCase createHandleUserChangeUseCase(
      CurrentUserContextRepository contextRepo) {
    // A null from the delegate becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createHandleUserChangeUseCase(contextRepo));
  }
}
