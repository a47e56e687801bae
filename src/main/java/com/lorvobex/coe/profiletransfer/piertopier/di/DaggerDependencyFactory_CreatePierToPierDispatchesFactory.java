/*
 * Hands out PierToPierDispatchers built by DaggerDependencyFactory.INSTANCE; with no dependencies
 * to hold, the factory is a shared, stateless singleton.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreatePierToPierDispatchesFactory implements Factory<PierToPierDispatchers> {
  @Override
  public PierToPierDispatchers get() {
    // Nothing is cached here; each call goes back to
    // DaggerDependencyFactory.INSTANCE.createPierToPierDispatches.
    return createPierToPierDispatches();
  }

  public static DaggerDependencyFactory_CreatePierToPierDispatchesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PierToPierDispatchers createPierToPierDispatches() {
    // A null from the DaggerDependencyFactory method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createPierToPierDispatches());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreatePierToPierDispatchesFactory INSTANCE = new DaggerDependencyFactory_CreatePierToPierDispatchesFactory();
  }
}
