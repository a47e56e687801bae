/*
 * Builds a FileUnzipper from an AndroidDirectoryIo and a PathUtil. get() pulls both from their
 * providers and forwards them to the static createFileUnzipper. That method calls
 * DaggerDependencyFactory.INSTANCE.createFileUnzipper and throws NullPointerException if it
 * returns null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.FileUnzipper;
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil;
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFileUnzipperFactory implements Factory<FileUnzipper> {
  private final javax.inject.Provider<AndroidDirectoryIo> androidDirectoryIoProvider;

  private final javax.inject.Provider<PathUtil> pathUtilProvider;

  private DaggerDependencyFactory_CreateFileUnzipperFactory(javax.inject.Provider<AndroidDirectoryIo> androidDirectoryIoProvider, javax.inject.Provider<PathUtil> pathUtilProvider) {
    this.androidDirectoryIoProvider = androidDirectoryIoProvider;
    this.pathUtilProvider = pathUtilProvider;
  }

  @Override
  public FileUnzipper get() {
    // The AndroidDirectoryIo provider is queried before the PathUtil provider. Each call asks both
    // again, so this factory caches nothing.
    return createFileUnzipper(androidDirectoryIoProvider.get(), pathUtilProvider.get());
  }

  public static DaggerDependencyFactory_CreateFileUnzipperFactory create(javax.inject.Provider<AndroidDirectoryIo> androidDirectoryIoProvider, javax.inject.Provider<PathUtil> pathUtilProvider) {
    // Stores the two providers without calling them; nothing is built until get().
    return new DaggerDependencyFactory_CreateFileUnzipperFactory(androidDirectoryIoProvider, pathUtilProvider);
  }

  public static FileUnzipper createFileUnzipper(AndroidDirectoryIo androidDirectoryIo, PathUtil pathUtil) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFileUnzipper(androidDirectoryIo, pathUtil));
  }
}
