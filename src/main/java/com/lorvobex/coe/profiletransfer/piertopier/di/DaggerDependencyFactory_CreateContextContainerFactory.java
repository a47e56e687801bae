/*
 * Hands out the AndroidContextContainer built by DaggerDependencyFactory.INSTANCE; get() and the
 * static createContextContainer() reach the same provides call, and create() returns one shared
 * factory.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateContextContainerFactory implements Factory<AndroidContextContainer> {
  @Override
  public AndroidContextContainer get() {
    return createContextContainer();
  }

  public static DaggerDependencyFactory_CreateContextContainerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidContextContainer createContextContainer() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createContextContainer());
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of InstanceHolder, which the JVM initializes once.
     */
    private static final DaggerDependencyFactory_CreateContextContainerFactory INSTANCE = new DaggerDependencyFactory_CreateContextContainerFactory();
  }
}
