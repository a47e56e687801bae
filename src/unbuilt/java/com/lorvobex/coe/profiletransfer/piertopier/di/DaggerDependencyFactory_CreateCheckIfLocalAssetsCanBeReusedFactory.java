package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.AcquireRemoteAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfLocalAssetsCanBeReused;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.ExtractCompanionAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetDecisionAvailable;

import ti.d_2;
import ti.e_2;

/**
 * Factory for CheckIfLocalAssetsCanBeReused with four dependency sources. The fields, the
 * constructor and create() must keep the same parameter order, because every call passes them by
 * position.
 */
public final class DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory implements e_2 {
  private final Pi.a_2<LocalWebAppRepository> localWebAppRepositoryProvider;

  private final Pi.a_2<SetDecisionAvailable> setDecisionAvailableProvider;

  private final Pi.a_2<AcquireRemoteAssets> acquireRemoteAssetsProvider;

  private final Pi.a_2<ExtractCompanionAssets> extractCompanionAssetsProvider;

  public DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory(
      Pi.a_2<LocalWebAppRepository> localWebAppRepositoryProvider,
      Pi.a_2<SetDecisionAvailable> setDecisionAvailableProvider,
      Pi.a_2<AcquireRemoteAssets> acquireRemoteAssetsProvider,
      Pi.a_2<ExtractCompanionAssets> extractCompanionAssetsProvider) {
    this.localWebAppRepositoryProvider = localWebAppRepositoryProvider;
    this.setDecisionAvailableProvider = setDecisionAvailableProvider;
    this.acquireRemoteAssetsProvider = acquireRemoteAssetsProvider;
    this.extractCompanionAssetsProvider = extractCompanionAssetsProvider;
  }

  /**
   * Resolves all four sources on every call, in declaration order, and caches nothing. Repeated
   * calls each go back to DaggerDependencyFactory with whatever the sources supply at that moment.
   */
  @Override
  public CheckIfLocalAssetsCanBeReused get() {
    return createCheckIfLocalAssetsCanBeReused(localWebAppRepositoryProvider.get(), setDecisionAvailableProvider.get(), acquireRemoteAssetsProvider.get(), extractCompanionAssetsProvider.get());
  }

  public static DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory create(
      Pi.a_2<LocalWebAppRepository> localWebAppRepositoryProvider,
      Pi.a_2<SetDecisionAvailable> setDecisionAvailableProvider,
      Pi.a_2<AcquireRemoteAssets> acquireRemoteAssetsProvider,
      Pi.a_2<ExtractCompanionAssets> extractCompanionAssetsProvider) {
    return new DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory(localWebAppRepositoryProvider, setDecisionAvailableProvider, acquireRemoteAssetsProvider, extractCompanionAssetsProvider);
  }

  /**
   * The ExtractCompanionAssets argument is named nextAction and the SetDecisionAvailable argument
   * is named setDecisionAvailableDecision. Both are forwarded unchanged, and the result goes
   * through d_2.c.
   */
  public static CheckIfLocalAssetsCanBeReused createCheckIfLocalAssetsCanBeReused(
      LocalWebAppRepository localWebAppRepository,
      SetDecisionAvailable setDecisionAvailableDecision,
      AcquireRemoteAssets acquireRemoteAssets,
      ExtractCompanionAssets nextAction) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createCheckIfLocalAssetsCanBeReused(localWebAppRepository, setDecisionAvailableDecision, acquireRemoteAssets, nextAction));
  }
}
