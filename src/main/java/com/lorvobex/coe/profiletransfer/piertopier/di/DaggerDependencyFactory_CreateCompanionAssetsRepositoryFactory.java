/*
 * Supplies the CompanionAssetsRepository interface to Dagger's object graph from a single source,
 * the LocalWebAppManifestAuditor. get() resolves the auditor and passes it to the static
 * createCompanionAssetsRepository. That method lets DaggerDependencyFactory.INSTANCE build the
 * object and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestAuditor;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CompanionAssetsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory implements Factory {
  private final javax.inject.Provider<LocalWebAppManifestAuditor> manifestAuditorProvider;

  public DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory(
      javax.inject.Provider<LocalWebAppManifestAuditor> manifestAuditorProvider) {
    this.manifestAuditorProvider = manifestAuditorProvider;
  }

  @Override
  public CompanionAssetsRepository get() {
    // The auditor is resolved anew on each get(). If its source is unscoped, one factory can yield
    // repositories around different auditors.
    return createCompanionAssetsRepository(manifestAuditorProvider.get());
  }

  public static DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory create(
      javax.inject.Provider<LocalWebAppManifestAuditor> manifestAuditorProvider) {
    return new DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory(manifestAuditorProvider);
  }

  /**
   * The returned type is the CompanionAssetsRepository interface. The object passes through Preconditions.checkNotNullFromProvides
   * first.
   */
  public static CompanionAssetsRepository createCompanionAssetsRepository(
      LocalWebAppManifestAuditor localWebAppManifestAuditor) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCompanionAssetsRepository(localWebAppManifestAuditor));
  }
}
