/*
 * Supplies ApplicationFactory objects from
 * DaggerDependencyFactory.INSTANCE.createApplicationFactory, which takes no inputs, so this
 * factory has no state and one instance is shared by all callers.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.ApplicationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateApplicationFactoryFactory implements Factory<ApplicationFactory> {
  @Override
  public ApplicationFactory get() {
    return createApplicationFactory();
  }

  /**
   * Returns the same holder instance on every call; because the factory is stateless, sharing it
   * changes no results.
   */
  public static DaggerDependencyFactory_CreateApplicationFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationFactory createApplicationFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createApplicationFactory());
  }

  /**
   * The JVM initializes this holder only on first use of create(), so the shared instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateApplicationFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateApplicationFactoryFactory();
  }
}
