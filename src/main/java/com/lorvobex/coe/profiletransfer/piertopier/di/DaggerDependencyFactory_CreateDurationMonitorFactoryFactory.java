/*
 * Produces a DurationMonitorFactory from a NowFactory, which it resolves through a stored provider
 * each time get() runs and passes to DaggerDependencyFactory.INSTANCE; that provider is the
 * factory's only state.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDurationMonitorFactoryFactory implements Factory<DurationMonitorFactory> {
  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private DaggerDependencyFactory_CreateDurationMonitorFactoryFactory(javax.inject.Provider<NowFactory> nowFactoryProvider) {
    this.nowFactoryProvider = nowFactoryProvider;
  }

  @Override
  public DurationMonitorFactory get() {
    // Nothing is cached, so every call resolves the NowFactory provider and builds through the
    // provides method again.
    return createDurationMonitorFactory(nowFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateDurationMonitorFactoryFactory create(javax.inject.Provider<NowFactory> nowFactoryProvider) {
    return new DaggerDependencyFactory_CreateDurationMonitorFactoryFactory(nowFactoryProvider);
  }

  public static DurationMonitorFactory createDurationMonitorFactory(NowFactory nowFactory) {
    // Throws NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDurationMonitorFactory(nowFactory));
  }
}
