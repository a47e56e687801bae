/*
 * Yields the DisplayedTransferModalsRepository from DaggerDependencyFactory.INSTANCE; the factory
 * takes no inputs, so one shared instance, created when InstanceHolder is first touched, serves
 * every create() call.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDisplayedTransferModalsRepositoryFactory implements Factory<DisplayedTransferModalsRepository> {
  @Override
  public DisplayedTransferModalsRepository get() {
    return createDisplayedTransferModalsRepository();
  }

  public static DaggerDependencyFactory_CreateDisplayedTransferModalsRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayedTransferModalsRepository createDisplayedTransferModalsRepository() {
    // A null from the provides method raises NullPointerException; otherwise the repository
    // returned is whatever the provides method built on this call.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDisplayedTransferModalsRepository());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateDisplayedTransferModalsRepositoryFactory INSTANCE = new DaggerDependencyFactory_CreateDisplayedTransferModalsRepositoryFactory();
  }
}
