/*
 * Supplies a ResetDisplayedTransferModalsUseCase from a DisplayedTransferModalsRepository
 * provider. create stores the provider in a new factory, and get reads it on each call. Both get
 * and the static createResetDisplayedTransferModalsUseCase route the repository to
 * DaggerDependencyFactory.INSTANCE and fail on a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ResetDisplayedTransferModalsUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory implements Factory {
  /**
   * The provider is kept instead of a repository, so the repository is fetched at get time.
   */
  private final javax.inject.Provider<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider;

  public DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory(
      javax.inject.Provider<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider) {
    this.displayedTransferModalsRepositoryProvider = displayedTransferModalsRepositoryProvider;
  }

  @Override
  public ResetDisplayedTransferModalsUseCase get() {
    // The repository comes from the provider at this moment. Repeated get calls may pass different
    // repositories if the provider builds a new one each time.
    return createResetDisplayedTransferModalsUseCase(displayedTransferModalsRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory create(
      javax.inject.Provider<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider) {
    // Each call builds a new factory because it carries its own provider. Unlike the factories
    // with no inputs, there is no shared instance.
    return new DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory(displayedTransferModalsRepositoryProvider);
  }

  public static ResetDisplayedTransferModalsUseCase createResetDisplayedTransferModalsUseCase(
      DisplayedTransferModalsRepository displayedTransferModalsRepository) {
    // Callers that already hold a repository can use this method directly. The result still fails
    // fast on null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createResetDisplayedTransferModalsUseCase(displayedTransferModalsRepository));
  }
}
