/*
 * Exposes the CurrentTransferModalRepository from DaggerDependencyFactory.INSTANCE as an
 * injectable factory with no inputs, shared through a lazily created single instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCurrentModalRepositoryFactory implements Factory<CurrentTransferModalRepository> {
  @Override
  public CurrentTransferModalRepository get() {
    return createCurrentModalRepository();
  }

  public static DaggerDependencyFactory_CreateCurrentModalRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTransferModalRepository createCurrentModalRepository() {
    // A null from the provides method becomes a NullPointerException here, so injection sites can
    // rely on a non-null repository.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCurrentModalRepository());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateCurrentModalRepositoryFactory INSTANCE = new DaggerDependencyFactory_CreateCurrentModalRepositoryFactory();
  }
}
