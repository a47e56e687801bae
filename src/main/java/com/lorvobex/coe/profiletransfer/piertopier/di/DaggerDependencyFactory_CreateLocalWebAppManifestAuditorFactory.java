/*
 * Supplies a LocalWebAppManifestAuditor built around a LocalWebAppManifestReader. get resolves the
 * reader provider and passes the reader to the static createLocalWebAppManifestAuditor, which
 * delegates to DaggerDependencyFactory.INSTANCE and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestAuditor;
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateLocalWebAppManifestAuditorFactory implements Factory {
  private final Provider<LocalWebAppManifestReader> readerProvider;

  public DaggerDependencyFactory_CreateLocalWebAppManifestAuditorFactory(
      Provider<LocalWebAppManifestReader> readerProvider) {
    this.readerProvider = readerProvider;
  }

  @Override
  public LocalWebAppManifestAuditor get() {
    // The reader is looked up on every call, and the auditor is not cached here.
    return createLocalWebAppManifestAuditor(readerProvider.get());
  }

  public static DaggerDependencyFactory_CreateLocalWebAppManifestAuditorFactory create(
      Provider<LocalWebAppManifestReader> readerProvider) {
    return new DaggerDependencyFactory_CreateLocalWebAppManifestAuditorFactory(readerProvider);
  }

  public static LocalWebAppManifestAuditor createLocalWebAppManifestAuditor(
      LocalWebAppManifestReader reader) {
    // Throws a NullPointerException if the delegate returns null; otherwise the auditor is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createLocalWebAppManifestAuditor(reader));
  }
}
