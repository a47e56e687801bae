/*
 * Supplies the EnabledStateRepository created by DaggerDependencyFactory.INSTANCE; needing no
 * inputs, it shares one factory object across all create() calls.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEnabledStateRepositoryFactory implements Factory<EnabledStateRepository> {
  @Override
  public EnabledStateRepository get() {
    return createEnabledStateRepository();
  }

  public static DaggerDependencyFactory_CreateEnabledStateRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnabledStateRepository createEnabledStateRepository() {
    // The null check turns a null from the provides method into a NullPointerException, so the
    // injected repository is never null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEnabledStateRepository());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateEnabledStateRepositoryFactory INSTANCE = new DaggerDependencyFactory_CreateEnabledStateRepositoryFactory();
  }
}
