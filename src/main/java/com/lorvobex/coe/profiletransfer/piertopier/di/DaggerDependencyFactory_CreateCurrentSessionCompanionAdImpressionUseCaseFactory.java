/*
 * Produces the CompanionAdImpressionUseCase by passing a CurrentCompanionAdRepository, pulled from
 * its provider on each get(), to DaggerDependencyFactory.INSTANCE. The repository provider is the
 * only state, fixed at create() time.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdImpressionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCurrentSessionCompanionAdImpressionUseCaseFactory implements Factory<CompanionAdImpressionUseCase> {
  private final javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider;

  private DaggerDependencyFactory_CreateCurrentSessionCompanionAdImpressionUseCaseFactory(javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider) {
    this.currentCompanionAdRepositoryProvider = currentCompanionAdRepositoryProvider;
  }

  @Override
  public CompanionAdImpressionUseCase get() {
    // The repository is fetched fresh per call, so whether use cases share one repository depends
    // on how that provider is scoped, not on this class.
    return createCurrentSessionCompanionAdImpressionUseCase(currentCompanionAdRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCurrentSessionCompanionAdImpressionUseCaseFactory create(javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider) {
    return new DaggerDependencyFactory_CreateCurrentSessionCompanionAdImpressionUseCaseFactory(currentCompanionAdRepositoryProvider);
  }

  public static CompanionAdImpressionUseCase createCurrentSessionCompanionAdImpressionUseCase(CurrentCompanionAdRepository currentCompanionAdRepository) {
    // Fails with NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCurrentSessionCompanionAdImpressionUseCase(currentCompanionAdRepository));
  }
}
