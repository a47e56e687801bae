/*
 * Supplies BuildConfigFactory objects from
 * DaggerDependencyFactory.INSTANCE.createBuildConfigFactory with no inputs. BuildConfigFactory is
 * also one of the four inputs of the BodyEncryptionModeFactory factory in this package.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.BuildConfigFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateBuildConfigFactoryFactory implements Factory<BuildConfigFactory> {
  @Override
  public BuildConfigFactory get() {
    return createBuildConfigFactory();
  }

  /**
   * Returns the one shared, lazily built factory instance.
   */
  public static DaggerDependencyFactory_CreateBuildConfigFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls through on every request; a null result raises NullPointerException.
   */
  public static BuildConfigFactory createBuildConfigFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createBuildConfigFactory());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateBuildConfigFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateBuildConfigFactoryFactory();
  }
}
