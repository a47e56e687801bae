/*
 * Supplies a GeneralFactorsCallbackContainer, which needs no inputs, by calling
 * DaggerDependencyFactory.INSTANCE. The result is null-checked, and create() returns a single
 * shared factory.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateGeneralFactorsCallBackContainerFactory implements Factory<GeneralFactorsCallbackContainer> {
  @Override
  public GeneralFactorsCallbackContainer get() {
    // Delegating to the static method means direct callers and provider-based callers get the same
    // null check.
    return createGeneralFactorsCallBackContainer();
  }

  public static DaggerDependencyFactory_CreateGeneralFactorsCallBackContainerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralFactorsCallbackContainer createGeneralFactorsCallBackContainer() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createGeneralFactorsCallBackContainer());
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, lazily, when create() first reads it.
     */
    private static final DaggerDependencyFactory_CreateGeneralFactorsCallBackContainerFactory INSTANCE = new DaggerDependencyFactory_CreateGeneralFactorsCallBackContainerFactory();
  }
}
