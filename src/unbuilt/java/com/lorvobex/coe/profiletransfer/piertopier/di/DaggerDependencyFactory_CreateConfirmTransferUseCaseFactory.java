package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase;

import ti.d_2;
import ti.e_2;

/**
 * Factory for ConfirmTransferUseCase. The user-context, confirm-transfer and access-token
 * repositories are distinct types, so a swap between them fails to compile.
 */
public final class DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory implements e_2 {
  private final Pi.a_2<CurrentUserContextRepository> contextRepoProvider;

  private final Pi.a_2<ConfirmTransferRepository> confirmTransferRepositoryProvider;

  private final Pi.a_2<AccessTokenRepository> accessTokenRepositoryProvider;

  public DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory(
      Pi.a_2<CurrentUserContextRepository> contextRepoProvider,
      Pi.a_2<ConfirmTransferRepository> confirmTransferRepositoryProvider,
      Pi.a_2<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.contextRepoProvider = contextRepoProvider;
    this.confirmTransferRepositoryProvider = confirmTransferRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  /**
   * Each call resolves all three sources left to right and keeps none of them. Every use case is
   * built from the sources' current output.
   */
  @Override
  public ConfirmTransferUseCase get() {
    return createConfirmTransferUseCase(contextRepoProvider.get(), confirmTransferRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory create(
      Pi.a_2<CurrentUserContextRepository> contextRepoProvider,
      Pi.a_2<ConfirmTransferRepository> confirmTransferRepositoryProvider,
      Pi.a_2<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory(contextRepoProvider, confirmTransferRepositoryProvider, accessTokenRepositoryProvider);
  }

  /**
   * Static path without sources. The arguments are forwarded in this order to
   * DaggerDependencyFactory.INSTANCE, and the result goes through d_2.c.
   */
  public static ConfirmTransferUseCase createConfirmTransferUseCase(
      CurrentUserContextRepository contextRepo,
      ConfirmTransferRepository confirmTransferRepository,
      AccessTokenRepository accessTokenRepository) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createConfirmTransferUseCase(contextRepo, confirmTransferRepository, accessTokenRepository));
  }
}
