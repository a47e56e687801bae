/*
 * Supplies BrandDeliverableEventsFactory objects by calling
 * DaggerDependencyFactory.INSTANCE.createBrandDeliverableEventsFactory. That call takes no inputs,
 * so one stateless factory instance serves every caller.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.event.BrandDeliverableEventsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateBrandDeliverableEventsFactoryFactory implements Factory<BrandDeliverableEventsFactory> {
  @Override
  public BrandDeliverableEventsFactory get() {
    return createBrandDeliverableEventsFactory();
  }

  /**
   * Returns the single lazily built instance from the holder below.
   */
  public static DaggerDependencyFactory_CreateBrandDeliverableEventsFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls through on every get(); this class keeps no copy of the result. A null result raises
   * NullPointerException.
   */
  public static BrandDeliverableEventsFactory createBrandDeliverableEventsFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createBrandDeliverableEventsFactory());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateBrandDeliverableEventsFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateBrandDeliverableEventsFactoryFactory();
  }
}
