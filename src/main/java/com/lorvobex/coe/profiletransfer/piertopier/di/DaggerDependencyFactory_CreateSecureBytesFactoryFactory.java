/*
 * Supplies a SecureBytesFactory with no inputs, using one shared factory that has no fields. get
 * forwards to the static createSecureBytesFactory, so the provider path and the direct path share
 * one route.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateSecureBytesFactoryFactory implements Factory {
  @Override
  public SecureBytesFactory get() {
    // Delegating here keeps get and the static method from drifting apart.
    return createSecureBytesFactory();
  }

  public static DaggerDependencyFactory_CreateSecureBytesFactoryFactory create() {
    // Returns the same instance every time. This works because the factory has no fields.
    return InstanceHolder.getInstance();
  }

  /**
   * Each call asks DaggerDependencyFactory.INSTANCE again and passes its result through Preconditions.checkNotNullFromProvides.
   */
  public static SecureBytesFactory createSecureBytesFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSecureBytesFactory());
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is initialized on the first getInstance call.
     */
    private static final DaggerDependencyFactory_CreateSecureBytesFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateSecureBytesFactoryFactory();

    private InstanceHolder() {}

    public static DaggerDependencyFactory_CreateSecureBytesFactoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
