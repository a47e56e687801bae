/*
 * Builds MarkCompanionAdDisplayedUseCase objects for injection. create() supplies providers for
 * the current companion ad repository, the access token repository and the current user context
 * repository. Each get() pulls one value from each provider, in that order, and passes them to the
 * static createMarkCompanionAdDisplayedUseCase. That method forwards them to
 * DaggerDependencyFactory.INSTANCE and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.MarkCompanionAdDisplayedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateMarkCompanionAdDisplayedUseCaseFactory implements Factory<MarkCompanionAdDisplayedUseCase> {
  /**
   * The three provider fields are final and set only in the private constructor, so a factory's
   * wiring cannot change after create() returns.
   */
  private final javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider;

  private final javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  private DaggerDependencyFactory_CreateMarkCompanionAdDisplayedUseCaseFactory(javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider, javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider) {
    this.currentCompanionAdRepositoryProvider = currentCompanionAdRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
  }

  @Override
  public MarkCompanionAdDisplayedUseCase get() {
    // No result is cached here: two get() calls make two calls into
    // DaggerDependencyFactory.INSTANCE, each with freshly requested dependencies.
    return createMarkCompanionAdDisplayedUseCase(currentCompanionAdRepositoryProvider.get(), accessTokenRepositoryProvider.get(), currentUserContextRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateMarkCompanionAdDisplayedUseCaseFactory create(javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider, javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider) {
    return new DaggerDependencyFactory_CreateMarkCompanionAdDisplayedUseCaseFactory(currentCompanionAdRepositoryProvider, accessTokenRepositoryProvider, currentUserContextRepositoryProvider);
  }

  public static MarkCompanionAdDisplayedUseCase createMarkCompanionAdDisplayedUseCase(CurrentCompanionAdRepository currentCompanionAdRepository, AccessTokenRepository accessTokenRepository, CurrentUserContextRepository currentUserContextRepository) {
    // If the DaggerDependencyFactory method returns null, checkNotNullFromProvides throws a
    // NullPointerException here, so the null never reaches the class being injected.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createMarkCompanionAdDisplayedUseCase(currentCompanionAdRepository, accessTokenRepository, currentUserContextRepository));
  }
}
