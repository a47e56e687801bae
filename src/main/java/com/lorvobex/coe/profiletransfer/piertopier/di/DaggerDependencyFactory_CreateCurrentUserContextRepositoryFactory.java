/*
 * Creates the CurrentUserContextRepository from a NowFactory and a UuidFactory, each resolved
 * through its provider when get() runs and then handed to DaggerDependencyFactory.INSTANCE. A
 * fresh factory object holds the two providers, so different create() calls can wire different
 * sources.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCurrentUserContextRepositoryFactory implements Factory<CurrentUserContextRepository> {
  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<UuidFactory> uuidFactoryProvider;

  private DaggerDependencyFactory_CreateCurrentUserContextRepositoryFactory(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    this.nowFactoryProvider = nowFactoryProvider;
    this.uuidFactoryProvider = uuidFactoryProvider;
  }

  @Override
  public CurrentUserContextRepository get() {
    // Resolves the NowFactory before the UuidFactory, since Java evaluates arguments left to
    // right; no result is cached between calls.
    return createCurrentUserContextRepository(nowFactoryProvider.get(), uuidFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCurrentUserContextRepositoryFactory create(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    return new DaggerDependencyFactory_CreateCurrentUserContextRepositoryFactory(nowFactoryProvider, uuidFactoryProvider);
  }

  public static CurrentUserContextRepository createCurrentUserContextRepository(NowFactory nowFactory, UuidFactory uuidFactory) {
    // Turns a null from the provides method into a NullPointerException rather than passing it on.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCurrentUserContextRepository(nowFactory, uuidFactory));
  }
}
