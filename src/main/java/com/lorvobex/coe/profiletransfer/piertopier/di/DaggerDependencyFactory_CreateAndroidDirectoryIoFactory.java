/*
 * Supplies AndroidDirectoryIo objects. It takes an AndroidContextContainer from its provider,
 * passes it to DaggerDependencyFactory.INSTANCE.createAndroidDirectoryIo and rejects a null
 * result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAndroidDirectoryIoFactory implements Factory<AndroidDirectoryIo> {
  /**
   * AndroidContextContainer comes from this same package, so no import names it.
   */
  private final javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider;

  private DaggerDependencyFactory_CreateAndroidDirectoryIoFactory(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider) {
    this.androidContextContainerProvider = androidContextContainerProvider;
  }

  @Override
  public AndroidDirectoryIo get() {
    // The container is resolved only at this point, on each request.
    return createAndroidDirectoryIo(androidContextContainerProvider.get());
  }

  public static DaggerDependencyFactory_CreateAndroidDirectoryIoFactory create(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider) {
    return new DaggerDependencyFactory_CreateAndroidDirectoryIoFactory(androidContextContainerProvider);
  }

  /**
   * Static, so code that already holds a container can build the value without a provider; a null
   * from the factory method raises NullPointerException here.
   */
  public static AndroidDirectoryIo createAndroidDirectoryIo(AndroidContextContainer androidContextContainer) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAndroidDirectoryIo(androidContextContainer));
  }
}
