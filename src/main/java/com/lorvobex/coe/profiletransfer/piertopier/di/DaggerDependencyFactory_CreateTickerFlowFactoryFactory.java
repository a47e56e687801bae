/*
 * Provides TickerFlowFactory objects through the module's createTickerFlowFactory. The factory has
 * no fields, so create always returns the one lazily built instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.TickerFlowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTickerFlowFactoryFactory implements Factory<TickerFlowFactory> {
  @Override
  public TickerFlowFactory get() {
    return createTickerFlowFactory();
  }

  public static DaggerDependencyFactory_CreateTickerFlowFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TickerFlowFactory createTickerFlowFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTickerFlowFactory());
  }

  /**
   * Built on first access to InstanceHolder, which is the first create call, not when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateTickerFlowFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateTickerFlowFactoryFactory();
  }
}
