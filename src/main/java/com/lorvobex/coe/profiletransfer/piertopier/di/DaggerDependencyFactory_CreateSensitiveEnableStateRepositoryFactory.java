/*
 * Supplies a SensitiveEnableStateRepository with no inputs. create hands out a single shared
 * factory. get forwards to the static createSensitiveEnableStateRepository, which asks
 * DaggerDependencyFactory.INSTANCE and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateSensitiveEnableStateRepositoryFactory implements Factory {
  @Override
  public SensitiveEnableStateRepository get() {
    // DaggerDependencyFactory is asked on every call, and this factory caches no repository.
    return createSensitiveEnableStateRepository();
  }

  public static DaggerDependencyFactory_CreateSensitiveEnableStateRepositoryFactory create() {
    // Every caller receives the same factory, which has no state of its own.
    return InstanceHolder.getInstance();
  }

  public static SensitiveEnableStateRepository createSensitiveEnableStateRepository() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSensitiveEnableStateRepository());
  }

  public static final class InstanceHolder {
    /**
     * Initialized on first use of InstanceHolder, so the shared instance needs no locking.
     */
    private static final DaggerDependencyFactory_CreateSensitiveEnableStateRepositoryFactory INSTANCE = new DaggerDependencyFactory_CreateSensitiveEnableStateRepositoryFactory();

    private InstanceHolder() {}

    public static DaggerDependencyFactory_CreateSensitiveEnableStateRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
