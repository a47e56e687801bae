/*
 * Supplies BrandConfigurationContainer objects from
 * DaggerDependencyFactory.INSTANCE.createBrandConfigurationFactory through one shared factory that
 * needs no inputs.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * BrandConfigurationContainer lives in this package, so no import is needed.
 */
public final class DaggerDependencyFactory_CreateBrandConfigurationFactoryFactory implements Factory<BrandConfigurationContainer> {
  @Override
  public BrandConfigurationContainer get() {
    return createBrandConfigurationFactory();
  }

  public static DaggerDependencyFactory_CreateBrandConfigurationFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Named for a factory but returns the container type. A null from the factory method raises
   * NullPointerException.
   */
  public static BrandConfigurationContainer createBrandConfigurationFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createBrandConfigurationFactory());
  }

  /**
   * Built on first access to this holder class, which happens only when create() runs.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateBrandConfigurationFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateBrandConfigurationFactoryFactory();
  }
}
