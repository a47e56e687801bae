/*
 * Supplies a CaptureContext built from a CurrentUserContextRepository and a CheckIfDecisionExists
 * action. Both are taken from providers on each get() and passed in that order to
 * DaggerDependencyFactory.INSTANCE.createCaptureContext. CaptureContext is itself the input type
 * of the CheckEnabled factory in this package, so a failure here also stops any CheckEnabled that
 * depends on it.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureContext;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfDecisionExists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCaptureContextFactory implements Factory<CaptureContext> {
  private final javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  /**
   * A determineModal action is injected into another action here. Resolving this provider builds
   * CheckIfDecisionExists, and whatever it needs, before the CaptureContext exists.
   */
  private final javax.inject.Provider<CheckIfDecisionExists> checkIfDecisionExistsProvider;

  private DaggerDependencyFactory_CreateCaptureContextFactory(javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<CheckIfDecisionExists> checkIfDecisionExistsProvider) {
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
    this.checkIfDecisionExistsProvider = checkIfDecisionExistsProvider;
  }

  @Override
  public CaptureContext get() {
    // The repository is resolved before the decision check. If either provider throws,
    // createCaptureContext is never called.
    return createCaptureContext(currentUserContextRepositoryProvider.get(), checkIfDecisionExistsProvider.get());
  }

  public static DaggerDependencyFactory_CreateCaptureContextFactory create(javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<CheckIfDecisionExists> checkIfDecisionExistsProvider) {
    return new DaggerDependencyFactory_CreateCaptureContextFactory(currentUserContextRepositoryProvider, checkIfDecisionExistsProvider);
  }

  /**
   * Static builder for callers that already hold both parts; a null result raises
   * NullPointerException.
   */
  public static CaptureContext createCaptureContext(CurrentUserContextRepository currentUserContextRepository, CheckIfDecisionExists checkIfDecisionExists) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCaptureContext(currentUserContextRepository, checkIfDecisionExists));
  }
}
