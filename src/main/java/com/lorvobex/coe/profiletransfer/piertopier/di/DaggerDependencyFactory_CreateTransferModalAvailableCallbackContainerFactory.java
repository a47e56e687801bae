/*
 * Supplies DecisionAvailabilityDeterminedCallbackContainer objects through the module method
 * createTransferModalAvailableCallbackContainer. The factory holds nothing, so create returns one
 * shared instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTransferModalAvailableCallbackContainerFactory implements Factory<DecisionAvailabilityDeterminedCallbackContainer> {
  @Override
  public DecisionAvailabilityDeterminedCallbackContainer get() {
    return createTransferModalAvailableCallbackContainer();
  }

  public static DaggerDependencyFactory_CreateTransferModalAvailableCallbackContainerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This method calls the module afresh every time and caches nothing. Whether callers share one
   * container therefore depends on what the module method returns.
   */
  public static DecisionAvailabilityDeterminedCallbackContainer createTransferModalAvailableCallbackContainer() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTransferModalAvailableCallbackContainer());
  }

  /**
   * The instance is made on the first use of create.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateTransferModalAvailableCallbackContainerFactory INSTANCE = new DaggerDependencyFactory_CreateTransferModalAvailableCallbackContainerFactory();
  }
}
