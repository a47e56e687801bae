/*
 * Provides ZipConverter objects through the module's createZipConverter. Having no inputs, the
 * factory keeps no state, and create returns one shared instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.ZipConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateZipConverterFactory implements Factory<ZipConverter> {
  @Override
  public ZipConverter get() {
    return createZipConverter();
  }

  public static DaggerDependencyFactory_CreateZipConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZipConverter createZipConverter() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createZipConverter());
  }

  /**
   * Built when create first reads it, not when the outer class is loaded.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateZipConverterFactory INSTANCE = new DaggerDependencyFactory_CreateZipConverterFactory();
  }
}
