/*
 * Builds a FetchAccessTokenUseCase from a CurrentUserContextRepository and an
 * AccessTokenRepository. get() draws both repositories from stored providers and passes them to
 * the static createFetchTokenUserCase. That method delegates to DaggerDependencyFactory.INSTANCE
 * and throws NullPointerException if it returns null. Code that already holds both repositories
 * can call the static method directly.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFetchTokenUserCaseFactory implements Factory<FetchAccessTokenUseCase> {
  private final javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  /**
   * Both providers are kept without being called, so neither repository is requested until get()
   * runs.
   */
  private final javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private DaggerDependencyFactory_CreateFetchTokenUserCaseFactory(javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public FetchAccessTokenUseCase get() {
    // Because Java evaluates arguments left to right, the user context provider is asked before
    // the access token provider. If the first throws, the second is never called.
    return createFetchTokenUserCase(currentUserContextRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateFetchTokenUserCaseFactory create(javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new DaggerDependencyFactory_CreateFetchTokenUserCaseFactory(currentUserContextRepositoryProvider, accessTokenRepositoryProvider);
  }

  public static FetchAccessTokenUseCase createFetchTokenUserCase(CurrentUserContextRepository currentUserContextRepository, AccessTokenRepository accessTokenRepository) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFetchTokenUserCase(currentUserContextRepository, accessTokenRepository));
  }
}
