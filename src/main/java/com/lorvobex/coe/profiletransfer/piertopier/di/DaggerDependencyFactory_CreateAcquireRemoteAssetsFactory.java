/*
 * Assembles an AcquireRemoteAssets action from a local and a remote web-app repository plus the
 * SetDecisionAvailable and ExtractCompanionAssets actions, delegating construction to
 * DaggerDependencyFactory.INSTANCE. The four providers are stored by create, and each is asked
 * once per get, in parameter order, so this action is wired from sibling actions rather than built
 * alone. Nothing is cached here: two get calls make two calls to the provides method.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.AcquireRemoteAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.ExtractCompanionAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetDecisionAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAcquireRemoteAssetsFactory implements Factory<AcquireRemoteAssets> {
  /**
   * The fields hold providers rather than instances, so the dependencies are looked up at each get
   * and not when the factory is created.
   */
  private final javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider;

  private final javax.inject.Provider<RemoteWebAppRepository> remoteWebAppRepositoryProvider;

  private final javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider;

  private final javax.inject.Provider<ExtractCompanionAssets> extractCompanionAssetsProvider;

  private DaggerDependencyFactory_CreateAcquireRemoteAssetsFactory(javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider, javax.inject.Provider<RemoteWebAppRepository> remoteWebAppRepositoryProvider, javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider, javax.inject.Provider<ExtractCompanionAssets> extractCompanionAssetsProvider) {
    this.localWebAppRepositoryProvider = localWebAppRepositoryProvider;
    this.remoteWebAppRepositoryProvider = remoteWebAppRepositoryProvider;
    this.setDecisionAvailableProvider = setDecisionAvailableProvider;
    this.extractCompanionAssetsProvider = extractCompanionAssetsProvider;
  }

  @Override
  public AcquireRemoteAssets get() {
    // The argument order must match createAcquireRemoteAssets: local repository, remote
    // repository, SetDecisionAvailable, then ExtractCompanionAssets; swapping the two repositories
    // would not compile, because their types differ.
    return createAcquireRemoteAssets(localWebAppRepositoryProvider.get(), remoteWebAppRepositoryProvider.get(), setDecisionAvailableProvider.get(), extractCompanionAssetsProvider.get());
  }

  public static DaggerDependencyFactory_CreateAcquireRemoteAssetsFactory create(javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider, javax.inject.Provider<RemoteWebAppRepository> remoteWebAppRepositoryProvider, javax.inject.Provider<SetDecisionAvailable> setDecisionAvailableProvider, javax.inject.Provider<ExtractCompanionAssets> extractCompanionAssetsProvider) {
    // Returns a new factory per call, each bound to the providers passed in.
    return new DaggerDependencyFactory_CreateAcquireRemoteAssetsFactory(localWebAppRepositoryProvider, remoteWebAppRepositoryProvider, setDecisionAvailableProvider, extractCompanionAssetsProvider);
  }

  public static AcquireRemoteAssets createAcquireRemoteAssets(LocalWebAppRepository localWebAppRepository, RemoteWebAppRepository remoteWebAppRepository, SetDecisionAvailable setDecisionAvailable, ExtractCompanionAssets extractCompanionAssets) {
    // A null from the provides method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAcquireRemoteAssets(localWebAppRepository, remoteWebAppRepository, setDecisionAvailable, extractCompanionAssets));
  }
}
