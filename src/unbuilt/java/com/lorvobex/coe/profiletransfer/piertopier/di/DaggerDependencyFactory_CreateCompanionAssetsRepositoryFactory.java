package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestAuditor;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CompanionAssetsRepository;

import ti.d_2;
import ti.e_2;

/**
 * Factory with a single source, for the LocalWebAppManifestAuditor.
 */
public final class DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory implements e_2 {
  private final Pi.a_2<LocalWebAppManifestAuditor> manifestAuditorProvider;

  public DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory(
      Pi.a_2<LocalWebAppManifestAuditor> manifestAuditorProvider) {
    this.manifestAuditorProvider = manifestAuditorProvider;
  }

  /**
   * Asks the source again on every call and caches nothing.
   */
  @Override
  public CompanionAssetsRepository get() {
    return createCompanionAssetsRepository(manifestAuditorProvider.get());
  }

  public static DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory create(
      Pi.a_2<LocalWebAppManifestAuditor> manifestAuditorProvider) {
    return new DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory(manifestAuditorProvider);
  }

  /**
   * The returned type is the CompanionAssetsRepository interface. The object passes through d_2.c
   * first.
   */
  public static CompanionAssetsRepository createCompanionAssetsRepository(
      LocalWebAppManifestAuditor localWebAppManifestAuditor) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createCompanionAssetsRepository(localWebAppManifestAuditor));
  }
}
