/*
 * Supplies an AccessTokenCallbackContainer by delegating to DaggerDependencyFactory.INSTANCE with
 * no inputs of its own, and because the factory keeps no state, one shared instance serves every
 * caller.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAccessTokenCallBackContainerFactory implements Factory<AccessTokenCallbackContainer> {
  @Override
  public AccessTokenCallbackContainer get() {
    return createAccessTokenCallBackContainer();
  }

  public static DaggerDependencyFactory_CreateAccessTokenCallBackContainerFactory create() {
    // Returns the same object on every call, because the JVM initializes the nested holder class
    // only once, on first use and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static AccessTokenCallbackContainer createAccessTokenCallBackContainer() {
    // A null from the provides method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAccessTokenCallBackContainer());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateAccessTokenCallBackContainerFactory INSTANCE = new DaggerDependencyFactory_CreateAccessTokenCallBackContainerFactory();
  }
}
