/*
 * Hands out a LocalWebAppManifestReader with no inputs, delegating creation to
 * DaggerDependencyFactory.INSTANCE and refusing a null result. The factory holds no state, so
 * create shares one instance through InstanceHolder.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateLocalWebAppManifestReaderFactory implements Factory {
  @Override
  public LocalWebAppManifestReader get() {
    return createLocalWebAppManifestReader();
  }

  public static DaggerDependencyFactory_CreateLocalWebAppManifestReaderFactory create() {
    // Always returns the single holder instance rather than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static LocalWebAppManifestReader createLocalWebAppManifestReader() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createLocalWebAppManifestReader());
  }

  public static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder, so the shared factory is created lazily and
     * once per class loader.
     */
    private static final DaggerDependencyFactory_CreateLocalWebAppManifestReaderFactory INSTANCE = new DaggerDependencyFactory_CreateLocalWebAppManifestReaderFactory();

    private InstanceHolder() {}
  }
}
