package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdAvailabilityUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;

import ti.d_2;
import ti.e_2;

/**
 * Factory for CompanionAdAvailabilityUseCase, drawing on the companion-ad repository, the
 * user-context repository and a UuidFactory.
 */
public final class DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory implements e_2 {
  private final Pi.a_2<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider;

  private final Pi.a_2<CurrentUserContextRepository> contextRepoProvider;

  private final Pi.a_2<UuidFactory> uuidFactoryProvider;

  public DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory(
      Pi.a_2<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider,
      Pi.a_2<CurrentUserContextRepository> contextRepoProvider,
      Pi.a_2<UuidFactory> uuidFactoryProvider) {
    this.currentCompanionAdRepositoryProvider = currentCompanionAdRepositoryProvider;
    this.contextRepoProvider = contextRepoProvider;
    this.uuidFactoryProvider = uuidFactoryProvider;
  }

  /**
   * Resolves the three sources on every call, in parameter order. Nothing is cached, so each call
   * receives whatever UuidFactory the source supplies then.
   */
  @Override
  public CompanionAdAvailabilityUseCase get() {
    return createCompanionAvailabilityUseCase(currentCompanionAdRepositoryProvider.get(), contextRepoProvider.get(), uuidFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory create(
      Pi.a_2<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider,
      Pi.a_2<CurrentUserContextRepository> contextRepoProvider,
      Pi.a_2<UuidFactory> uuidFactoryProvider) {
    return new DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory(currentCompanionAdRepositoryProvider, contextRepoProvider, uuidFactoryProvider);
  }

  /**
   * Static path that bypasses the sources. The arguments must stay in the order the
   * DaggerDependencyFactory method expects, and the result passes through d_2.c.
   */
  public static CompanionAdAvailabilityUseCase createCompanionAvailabilityUseCase(
      CurrentCompanionAdRepository currentCompanionAdRepository,
      CurrentUserContextRepository contextRepo,
      UuidFactory uuidFactory) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createCompanionAvailabilityUseCase(currentCompanionAdRepository, contextRepo, uuidFactory));
  }
}
