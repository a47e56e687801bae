package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ResetDisplayedTransferModalsUseCase;

import ti.d_2;
import ti.e_2;

/**
 * Builds a ResetDisplayedTransferModalsUseCase from a DisplayedTransferModalsRepository holder.
 */
public final class DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory implements e_2 {
  private final Pi.a_2<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider;

  public DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory(
      Pi.a_2<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider) {
    this.displayedTransferModalsRepositoryProvider = displayedTransferModalsRepositoryProvider;
  }

  @Override
  public ResetDisplayedTransferModalsUseCase get() {
    // The repository is fetched on each get() and never at construction. The factory can therefore
    // exist before any repository is obtained.
    return createResetDisplayedTransferModalsUseCase(displayedTransferModalsRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory create(
      Pi.a_2<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider) {
    return new DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory(displayedTransferModalsRepositoryProvider);
  }

  /**
   * Static form for callers that already have the repository, with no holder involved.
   */
  public static ResetDisplayedTransferModalsUseCase createResetDisplayedTransferModalsUseCase(
      DisplayedTransferModalsRepository displayedTransferModalsRepository) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createResetDisplayedTransferModalsUseCase(displayedTransferModalsRepository));
  }
}
