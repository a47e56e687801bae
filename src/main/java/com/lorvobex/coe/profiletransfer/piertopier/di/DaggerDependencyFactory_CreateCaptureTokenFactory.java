/*
 * Supplies a CaptureToken action from an AccessTokenRepository and a CaptureGeneralFactors action.
 * Each get() resolves both providers in that order and forwards them to
 * DaggerDependencyFactory.INSTANCE.createCaptureToken. When its providers come from the factories
 * here, one CaptureToken request builds CaptureGeneralFactors, CaptureRemoteConfiguration,
 * CaptureSensitiveFactors, CaptureRequiredBrandIfAny and MakeDecision beneath it.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureGeneralFactors;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCaptureTokenFactory implements Factory<CaptureToken> {
  /**
   * Queried on each get(); sharing of the repository is set by the provider's binding.
   */
  private final javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  /**
   * Head of the nested action chain, resolved after the token repository.
   */
  private final javax.inject.Provider<CaptureGeneralFactors> captureGeneralFactorsProvider;

  private DaggerDependencyFactory_CreateCaptureTokenFactory(javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider, javax.inject.Provider<CaptureGeneralFactors> captureGeneralFactorsProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.captureGeneralFactorsProvider = captureGeneralFactorsProvider;
  }

  @Override
  public CaptureToken get() {
    // If the token repository provider throws, the general-factors chain is never built.
    return createCaptureToken(accessTokenRepositoryProvider.get(), captureGeneralFactorsProvider.get());
  }

  public static DaggerDependencyFactory_CreateCaptureTokenFactory create(javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider, javax.inject.Provider<CaptureGeneralFactors> captureGeneralFactorsProvider) {
    return new DaggerDependencyFactory_CreateCaptureTokenFactory(accessTokenRepositoryProvider, captureGeneralFactorsProvider);
  }

  /**
   * Static builder for callers holding both parts; a null result raises NullPointerException.
   */
  public static CaptureToken createCaptureToken(AccessTokenRepository accessTokenRepository, CaptureGeneralFactors captureGeneralFactors) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCaptureToken(accessTokenRepository, captureGeneralFactors));
  }
}
