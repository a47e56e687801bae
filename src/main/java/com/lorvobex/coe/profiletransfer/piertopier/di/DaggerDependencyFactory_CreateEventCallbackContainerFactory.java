/*
 * Supplies an EventCallbackContainer: get() and the static createEventCallbackContainer() both
 * call DaggerDependencyFactory.INSTANCE and reject a null result. The factory needs no inputs, so
 * one instance of it is shared.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEventCallbackContainerFactory implements Factory<EventCallbackContainer> {
  @Override
  public EventCallbackContainer get() {
    return createEventCallbackContainer();
  }

  public static DaggerDependencyFactory_CreateEventCallbackContainerFactory create() {
    // The instance is built lazily, on the first call that touches the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static EventCallbackContainer createEventCallbackContainer() {
    // checkNotNullFromProvides throws NullPointerException if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEventCallbackContainer());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateEventCallbackContainerFactory INSTANCE = new DaggerDependencyFactory_CreateEventCallbackContainerFactory();
  }
}
