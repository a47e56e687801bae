/*
 * Provides NowFactory from DaggerDependencyFactory.INSTANCE; it has no dependencies, so one shared
 * factory instance is enough.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateNowFactoryFactory implements Factory<NowFactory> {
  @Override
  public NowFactory get() {
    return createNowFactory();
  }

  public static DaggerDependencyFactory_CreateNowFactoryFactory create() {
    // InstanceHolder defers building the singleton until create() is first called, and class
    // initialization makes that happen only once.
    return InstanceHolder.INSTANCE;
  }

  public static NowFactory createNowFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createNowFactory());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateNowFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateNowFactoryFactory();
  }
}
