/*
 * Supplies an AgeFactory built by DaggerDependencyFactory.INSTANCE from a NowFactory; each get
 * fetches the NowFactory from the stored provider and calls the provides method again.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.AgeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAgeFactoryFactory implements Factory<AgeFactory> {
  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private DaggerDependencyFactory_CreateAgeFactoryFactory(javax.inject.Provider<NowFactory> nowFactoryProvider) {
    this.nowFactoryProvider = nowFactoryProvider;
  }

  @Override
  public AgeFactory get() {
    // The NowFactory is the only input, the same type that the access-token factories take.
    return createAgeFactory(nowFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateAgeFactoryFactory create(javax.inject.Provider<NowFactory> nowFactoryProvider) {
    return new DaggerDependencyFactory_CreateAgeFactoryFactory(nowFactoryProvider);
  }

  public static AgeFactory createAgeFactory(NowFactory nowFactory) {
    // A null AgeFactory from the provides method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAgeFactory(nowFactory));
  }
}
