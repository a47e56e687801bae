/*
 * Builds StartTransferUseCase objects for the Dagger graph from six repositories: sensitive
 * factors, general factors, current user context, start transfer, access token and presentation
 * source. The constructor only stores one javax.inject.Provider per repository, and nothing is
 * fetched from them yet. When get() runs, it asks every provider once and hands the six values to
 * the module's createStartTransferUseCase. create is how a factory is made, and the static
 * createStartTransferUseCase lets a caller that already holds the repositories skip the providers.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.StartTransferRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateStartTransferUseCaseFactory implements Factory<StartTransferUseCase> {
  /**
   * Providers are kept instead of repository values, so each lookup happens when get() is called
   * rather than when the factory is built.
   */
  private final javax.inject.Provider<SensitiveFactorsRepository> sensitiveFactorsRepositoryProvider;

  private final javax.inject.Provider<GeneralFactorsRepository> generalFactorsRepositoryProvider;

  private final javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  private final javax.inject.Provider<StartTransferRepository> startTransferRepositoryProvider;

  private final javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final javax.inject.Provider<PresentationSourceRepository> presentationSourceRepositoryProvider;

  /**
   * Private, so create is the only way to obtain this factory; it stores the six providers without
   * calling any of them.
   */
  private DaggerDependencyFactory_CreateStartTransferUseCaseFactory(javax.inject.Provider<SensitiveFactorsRepository> sensitiveFactorsRepositoryProvider, javax.inject.Provider<GeneralFactorsRepository> generalFactorsRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<StartTransferRepository> startTransferRepositoryProvider, javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider, javax.inject.Provider<PresentationSourceRepository> presentationSourceRepositoryProvider) {
    this.sensitiveFactorsRepositoryProvider = sensitiveFactorsRepositoryProvider;
    this.generalFactorsRepositoryProvider = generalFactorsRepositoryProvider;
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
    this.startTransferRepositoryProvider = startTransferRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.presentationSourceRepositoryProvider = presentationSourceRepositoryProvider;
  }

  @Override
  public StartTransferUseCase get() {
    // Providers are asked left to right in parameter order, so building one repository finishes
    // before the next starts. One get() makes exactly one call to each provider.
    return createStartTransferUseCase(sensitiveFactorsRepositoryProvider.get(), generalFactorsRepositoryProvider.get(), currentUserContextRepositoryProvider.get(), startTransferRepositoryProvider.get(), accessTokenRepositoryProvider.get(), presentationSourceRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateStartTransferUseCaseFactory create(javax.inject.Provider<SensitiveFactorsRepository> sensitiveFactorsRepositoryProvider, javax.inject.Provider<GeneralFactorsRepository> generalFactorsRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<StartTransferRepository> startTransferRepositoryProvider, javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider, javax.inject.Provider<PresentationSourceRepository> presentationSourceRepositoryProvider) {
    return new DaggerDependencyFactory_CreateStartTransferUseCaseFactory(sensitiveFactorsRepositoryProvider, generalFactorsRepositoryProvider, currentUserContextRepositoryProvider, startTransferRepositoryProvider, accessTokenRepositoryProvider, presentationSourceRepositoryProvider);
  }

  /**
   * Delegates to DaggerDependencyFactory.INSTANCE and wraps the result in
   * checkNotNullFromProvides. That call throws NullPointerException if the module returns null, so
   * null is never passed into the graph.
   */
  public static StartTransferUseCase createStartTransferUseCase(SensitiveFactorsRepository sensitiveFactorsRepository, GeneralFactorsRepository generalFactorsRepository, CurrentUserContextRepository currentUserContextRepository, StartTransferRepository startTransferRepository, AccessTokenRepository accessTokenRepository, PresentationSourceRepository presentationSourceRepository) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createStartTransferUseCase(sensitiveFactorsRepository, generalFactorsRepository, currentUserContextRepository, startTransferRepository, accessTokenRepository, presentationSourceRepository));
  }
}
