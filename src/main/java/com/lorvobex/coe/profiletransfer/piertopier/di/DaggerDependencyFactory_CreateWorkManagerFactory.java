/*
 * Builds the utils.background WorkManager type from a UuidFactory, a NowFactory and
 * PierToPierDispatchers. create stores the three providers. get() asks each provider once, in that
 * order, and passes the values to the module's createWorkManager.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers;
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateWorkManagerFactory implements Factory<WorkManager> {
  /**
   * Providers delay every lookup until get(), so the factory can be made before its dependencies
   * exist.
   */
  private final javax.inject.Provider<UuidFactory> uuidFactoryProvider;

  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider;

  private DaggerDependencyFactory_CreateWorkManagerFactory(javax.inject.Provider<UuidFactory> uuidFactoryProvider, javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider) {
    this.uuidFactoryProvider = uuidFactoryProvider;
    this.nowFactoryProvider = nowFactoryProvider;
    this.pierToPierDispatchersProvider = pierToPierDispatchersProvider;
  }

  @Override
  public WorkManager get() {
    // Nothing is kept between calls; each get() repeats the three lookups and the module call.
    return createWorkManager(uuidFactoryProvider.get(), nowFactoryProvider.get(), pierToPierDispatchersProvider.get());
  }

  public static DaggerDependencyFactory_CreateWorkManagerFactory create(javax.inject.Provider<UuidFactory> uuidFactoryProvider, javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider) {
    return new DaggerDependencyFactory_CreateWorkManagerFactory(uuidFactoryProvider, nowFactoryProvider, pierToPierDispatchersProvider);
  }

  public static WorkManager createWorkManager(UuidFactory uuidFactory, NowFactory nowFactory, PierToPierDispatchers pierToPierDispatchers) {
    // Can be used directly with ready values. checkNotNullFromProvides throws NullPointerException
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createWorkManager(uuidFactory, nowFactory, pierToPierDispatchers));
  }
}
