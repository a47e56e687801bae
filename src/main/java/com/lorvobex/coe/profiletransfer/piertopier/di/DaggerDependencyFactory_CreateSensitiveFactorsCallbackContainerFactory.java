/*
 * Provides a SensitiveFactorsCallbackContainer, the type that
 * DaggerDependencyFactory_CreateSensitiveFactorsRepositoryFactory takes as input; this factory has
 * no dependencies of its own.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateSensitiveFactorsCallbackContainerFactory implements Factory<SensitiveFactorsCallbackContainer> {
  @Override
  public SensitiveFactorsCallbackContainer get() {
    // Each call asks DaggerDependencyFactory.INSTANCE again. This factory keeps no container, so
    // whether callers share one container depends on the DaggerDependencyFactory method.
    return createSensitiveFactorsCallbackContainer();
  }

  public static DaggerDependencyFactory_CreateSensitiveFactorsCallbackContainerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SensitiveFactorsCallbackContainer createSensitiveFactorsCallbackContainer() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSensitiveFactorsCallbackContainer());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateSensitiveFactorsCallbackContainerFactory INSTANCE = new DaggerDependencyFactory_CreateSensitiveFactorsCallbackContainerFactory();
  }
}
