/*
 * Supplies a CheckIfDecisionExists to Dagger's object graph. The factory holds three sources: the
 * current transfer modal repository, the CaptureToken action and the current companion ad
 * repository. get() pulls one value from each and hands them to the static
 * createCheckIfCurrentModalExists. That method delegates construction to
 * DaggerDependencyFactory.INSTANCE and rejects a null result. Code that already holds the three
 * objects can call the static method directly.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureToken;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfDecisionExists;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCheckIfCurrentModalExistsFactory implements Factory {
  private final javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider;

  private final javax.inject.Provider<CaptureToken> captureTokenProvider;

  private final javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider;

  public DaggerDependencyFactory_CreateCheckIfCurrentModalExistsFactory(
      javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider,
      javax.inject.Provider<CaptureToken> captureTokenProvider,
      javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider) {
    this.currentTransferModalRepositoryProvider = currentTransferModalRepositoryProvider;
    this.captureTokenProvider = captureTokenProvider;
    this.currentCompanionAdRepositoryProvider = currentCompanionAdRepositoryProvider;
  }

  @Override
  public CheckIfDecisionExists get() {
    // Each call asks every source for a value, left to right in field order, so the sources decide
    // whether the repositories are shared between results.
    return createCheckIfCurrentModalExists(currentTransferModalRepositoryProvider.get(), captureTokenProvider.get(), currentCompanionAdRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCheckIfCurrentModalExistsFactory create(
      javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider,
      javax.inject.Provider<CaptureToken> captureTokenProvider,
      javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider) {
    // Returns a new factory on each call. It stores the sources without calling them, so nothing
    // is built until get() runs.
    return new DaggerDependencyFactory_CreateCheckIfCurrentModalExistsFactory(currentTransferModalRepositoryProvider, captureTokenProvider, currentCompanionAdRepositoryProvider);
  }

  /**
   * Static path that bypasses the sources. The object from DaggerDependencyFactory.INSTANCE is
   * passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CheckIfDecisionExists createCheckIfCurrentModalExists(
      CurrentTransferModalRepository currentTransferModalRepository,
      CaptureToken captureToken,
      CurrentCompanionAdRepository currentCompanionAdRepository) {
    // Throws NullPointerException when DaggerDependencyFactory.INSTANCE returns null, so a null
    // surfaces here instead of later at the point of use.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCheckIfCurrentModalExists(currentTransferModalRepository, captureToken, currentCompanionAdRepository));
  }
}
