/*
 * Builds a LocalWebAppRepository from an AndroidDirectoryIo, a LocalWebAppManifestAuditor and a
 * PathUtil. get() pulls each from its provider and hands them to the static
 * createLocalWebAppRepository. That method delegates to DaggerDependencyFactory.INSTANCE and
 * throws NullPointerException if it returns null. AndroidDirectoryIo and PathUtil are also the
 * inputs of the FileUnzipper factory, so both may receive the same objects if the providers return
 * shared ones.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestAuditor;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil;
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateLocalWebAppRepositoryFactory implements Factory<LocalWebAppRepository> {
  private final javax.inject.Provider<AndroidDirectoryIo> androidDirectoryIoProvider;

  private final javax.inject.Provider<LocalWebAppManifestAuditor> localWebAppManifestAuditorProvider;

  private final javax.inject.Provider<PathUtil> pathUtilProvider;

  /**
   * Keeps the three providers without calling them; create() is the only way in.
   */
  private DaggerDependencyFactory_CreateLocalWebAppRepositoryFactory(javax.inject.Provider<AndroidDirectoryIo> androidDirectoryIoProvider, javax.inject.Provider<LocalWebAppManifestAuditor> localWebAppManifestAuditorProvider, javax.inject.Provider<PathUtil> pathUtilProvider) {
    this.androidDirectoryIoProvider = androidDirectoryIoProvider;
    this.localWebAppManifestAuditorProvider = localWebAppManifestAuditorProvider;
    this.pathUtilProvider = pathUtilProvider;
  }

  @Override
  public LocalWebAppRepository get() {
    // On every call, the providers are queried in argument order, directory I/O first and PathUtil
    // last; nothing is cached here.
    return createLocalWebAppRepository(androidDirectoryIoProvider.get(), localWebAppManifestAuditorProvider.get(), pathUtilProvider.get());
  }

  public static DaggerDependencyFactory_CreateLocalWebAppRepositoryFactory create(javax.inject.Provider<AndroidDirectoryIo> androidDirectoryIoProvider, javax.inject.Provider<LocalWebAppManifestAuditor> localWebAppManifestAuditorProvider, javax.inject.Provider<PathUtil> pathUtilProvider) {
    return new DaggerDependencyFactory_CreateLocalWebAppRepositoryFactory(androidDirectoryIoProvider, localWebAppManifestAuditorProvider, pathUtilProvider);
  }

  public static LocalWebAppRepository createLocalWebAppRepository(AndroidDirectoryIo androidDirectoryIo, LocalWebAppManifestAuditor localWebAppManifestAuditor, PathUtil pathUtil) {
    // Direct callers of this method get the same null check as get().
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createLocalWebAppRepository(androidDirectoryIo, localWebAppManifestAuditor, pathUtil));
  }
}
