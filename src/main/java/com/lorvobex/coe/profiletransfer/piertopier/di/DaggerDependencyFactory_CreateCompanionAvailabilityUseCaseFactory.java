/*
 * Supplies a CompanionAdAvailabilityUseCase to Dagger's object graph. The factory keeps sources
 * for the current companion ad repository, the current user context repository and a UuidFactory.
 * get() resolves all three and forwards them to the static createCompanionAvailabilityUseCase.
 * That method delegates construction to DaggerDependencyFactory.INSTANCE and throws
 * NullPointerException when the result is null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdAvailabilityUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory implements Factory {
  private final javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider;

  private final javax.inject.Provider<CurrentUserContextRepository> contextRepoProvider;

  /**
   * Source of the UuidFactory passed as the third argument. The use case receives the factory
   * object, not a generated value.
   */
  private final javax.inject.Provider<UuidFactory> uuidFactoryProvider;

  public DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory(
      javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider,
      javax.inject.Provider<CurrentUserContextRepository> contextRepoProvider,
      javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    this.currentCompanionAdRepositoryProvider = currentCompanionAdRepositoryProvider;
    this.contextRepoProvider = contextRepoProvider;
    this.uuidFactoryProvider = uuidFactoryProvider;
  }

  @Override
  public CompanionAdAvailabilityUseCase get() {
    // The three values are resolved left to right, in the order the static method declares them,
    // once per get() call.
    return createCompanionAvailabilityUseCase(currentCompanionAdRepositoryProvider.get(), contextRepoProvider.get(), uuidFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory create(
      javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider,
      javax.inject.Provider<CurrentUserContextRepository> contextRepoProvider,
      javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    // Stores the sources only; nothing is resolved until get() runs.
    return new DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory(currentCompanionAdRepositoryProvider, contextRepoProvider, uuidFactoryProvider);
  }

  /**
   * Static path that bypasses the sources. The arguments must stay in the order the
   * DaggerDependencyFactory method expects, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CompanionAdAvailabilityUseCase createCompanionAvailabilityUseCase(
      CurrentCompanionAdRepository currentCompanionAdRepository,
      CurrentUserContextRepository contextRepo,
      UuidFactory uuidFactory) {
    // A null result aborts here with NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCompanionAvailabilityUseCase(currentCompanionAdRepository, contextRepo, uuidFactory));
  }
}
