/*
 * Supplies UuidFactory objects from the module's createUuidFactory. The factory is stateless, and
 * create always hands back the same instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateUuidFactoryFactory implements Factory<UuidFactory> {
  @Override
  public UuidFactory get() {
    return createUuidFactory();
  }

  public static DaggerDependencyFactory_CreateUuidFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UuidFactory createUuidFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createUuidFactory());
  }

  /**
   * Kept in a nested class so it is built only when create first needs it.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateUuidFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateUuidFactoryFactory();
  }
}
