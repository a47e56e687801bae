/*
 * Supplies a ConfirmTransferUseCase to Dagger's object graph from three sources: the current user
 * context repository, the confirm-transfer repository and the access token repository. get()
 * resolves them and forwards them to the static createConfirmTransferUseCase. That method
 * delegates construction to DaggerDependencyFactory.INSTANCE and rejects a null result. The
 * ConfirmTransferRepository it takes is the same interface type that
 * DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory returns.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory implements Factory {
  private final javax.inject.Provider<CurrentUserContextRepository> contextRepoProvider;

  private final javax.inject.Provider<ConfirmTransferRepository> confirmTransferRepositoryProvider;

  private final javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory(
      javax.inject.Provider<CurrentUserContextRepository> contextRepoProvider,
      javax.inject.Provider<ConfirmTransferRepository> confirmTransferRepositoryProvider,
      javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.contextRepoProvider = contextRepoProvider;
    this.confirmTransferRepositoryProvider = confirmTransferRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public ConfirmTransferUseCase get() {
    // All three repositories are resolved on each get() call, in the order the static method
    // expects: context, confirm-transfer, access token.
    return createConfirmTransferUseCase(contextRepoProvider.get(), confirmTransferRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory create(
      javax.inject.Provider<CurrentUserContextRepository> contextRepoProvider,
      javax.inject.Provider<ConfirmTransferRepository> confirmTransferRepositoryProvider,
      javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    // Only stores the sources; nothing is resolved until get() runs.
    return new DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory(contextRepoProvider, confirmTransferRepositoryProvider, accessTokenRepositoryProvider);
  }

  /**
   * Static path without sources. The arguments are forwarded in this order to
   * DaggerDependencyFactory.INSTANCE, and the result goes through Preconditions.checkNotNullFromProvides.
   */
  public static ConfirmTransferUseCase createConfirmTransferUseCase(
      CurrentUserContextRepository contextRepo,
      ConfirmTransferRepository confirmTransferRepository,
      AccessTokenRepository accessTokenRepository) {
    // Throws NullPointerException if the provides method returns null, so injected callers never
    // see a null use case.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createConfirmTransferUseCase(contextRepo, confirmTransferRepository, accessTokenRepository));
  }
}
