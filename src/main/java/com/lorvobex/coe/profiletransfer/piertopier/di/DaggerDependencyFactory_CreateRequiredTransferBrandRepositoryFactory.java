/*
 * Supplies a RequiredTransferBrandRepository with no inputs, through one shared factory that has
 * no fields. get and the static createRequiredTransferBrandRepository both ask
 * DaggerDependencyFactory.INSTANCE and reject a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateRequiredTransferBrandRepositoryFactory implements Factory {
  @Override
  public RequiredTransferBrandRepository get() {
    // This factory caches nothing, and each get call asks DaggerDependencyFactory again. Whether
    // callers share one repository depends on DaggerDependencyFactory.
    return createRequiredTransferBrandRepository();
  }

  public static DaggerDependencyFactory_CreateRequiredTransferBrandRepositoryFactory create() {
    // Returns the same instance every time. This works because the factory holds no state.
    return InstanceHolder.getInstance();
  }

  public static RequiredTransferBrandRepository createRequiredTransferBrandRepository() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createRequiredTransferBrandRepository());
  }

  public static final class InstanceHolder {
    /**
     * The instance is created when InstanceHolder is first initialized, so create stays cheap and
     * needs no locking.
     */
    private static final DaggerDependencyFactory_CreateRequiredTransferBrandRepositoryFactory INSTANCE = new DaggerDependencyFactory_CreateRequiredTransferBrandRepositoryFactory();

    private InstanceHolder() {}

    public static DaggerDependencyFactory_CreateRequiredTransferBrandRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
