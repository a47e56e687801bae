/*
 * Supplies a CheckIfLocalAssetsCanBeReused to Dagger's object graph. Four sources are held: the
 * local web app repository, the SetDecisionAvailable action, the AcquireRemoteAssets action and
 * the ExtractCompanionAssets action. get() resolves all four and passes them to the static
 * createCheckIfLocalAssetsCanBeReused. That method forwards them to
 * DaggerDependencyFactory.INSTANCE and refuses a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.AcquireRemoteAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfLocalAssetsCanBeReused;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.ExtractCompanionAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetDecisionAvailable;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory implements Factory {
  private final javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider;

  private final javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider;

  private final javax.inject.Provider<AcquireRemoteAssets> acquireRemoteAssetsProvider;

  private final javax.inject.Provider<ExtractCompanionAssets> extractCompanionAssetsProvider;

  public DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory(
      javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider,
      javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider,
      javax.inject.Provider<AcquireRemoteAssets> acquireRemoteAssetsProvider,
      javax.inject.Provider<ExtractCompanionAssets> extractCompanionAssetsProvider) {
    this.localWebAppRepositoryProvider = localWebAppRepositoryProvider;
    this.setDecisionAvailableProvider = setDecisionAvailableProvider;
    this.acquireRemoteAssetsProvider = acquireRemoteAssetsProvider;
    this.extractCompanionAssetsProvider = extractCompanionAssetsProvider;
  }

  @Override
  public CheckIfLocalAssetsCanBeReused get() {
    // Argument order must match the static method's parameters: repository, SetDecisionAvailable,
    // AcquireRemoteAssets, then ExtractCompanionAssets. All four types differ, so a swap fails to
    // compile rather than misrouting silently.
    return createCheckIfLocalAssetsCanBeReused(localWebAppRepositoryProvider.get(), setDecisionAvailableProvider.get(), acquireRemoteAssetsProvider.get(), extractCompanionAssetsProvider.get());
  }

  public static DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory create(
      javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider,
      javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider,
      javax.inject.Provider<AcquireRemoteAssets> acquireRemoteAssetsProvider,
      javax.inject.Provider<ExtractCompanionAssets> extractCompanionAssetsProvider) {
    // Only stores the four sources. Building the factory never triggers construction of the
    // repository or any action object.
    return new DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory(localWebAppRepositoryProvider, setDecisionAvailableProvider, acquireRemoteAssetsProvider, extractCompanionAssetsProvider);
  }

  /**
   * The ExtractCompanionAssets argument is named nextAction and the SetDecisionAvailable argument
   * is named setDecisionAvailableDecision. Both are forwarded unchanged, and the result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static CheckIfLocalAssetsCanBeReused createCheckIfLocalAssetsCanBeReused(
      LocalWebAppRepository localWebAppRepository,
      SetDecisionAvailable setDecisionAvailableDecision,
      AcquireRemoteAssets acquireRemoteAssets,
      ExtractCompanionAssets nextAction) {
    // A null from DaggerDependencyFactory.INSTANCE makes checkNotNullFromProvides throw
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCheckIfLocalAssetsCanBeReused(localWebAppRepository, setDecisionAvailableDecision, acquireRemoteAssets, nextAction));
  }
}
