/*
 * Hands out an IntentFactory that needs no inputs, delegating creation to
 * DaggerDependencyFactory.INSTANCE. Because this factory has no state, create returns one shared
 * instance from InstanceHolder.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateIntentFactoryFactory implements Factory {
  @Override
  public IntentFactory get() {
    return createIntentFactory();
  }

  public static DaggerDependencyFactory_CreateIntentFactoryFactory create() {
    // Returns the same factory object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static IntentFactory createIntentFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createIntentFactory());
  }

  /**
   * The JVM initialises this holder only on first access to INSTANCE, which creates the shared
   * factory lazily and exactly once, even across threads.
   */
  public static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateIntentFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateIntentFactoryFactory();

    private InstanceHolder() {}
  }
}
