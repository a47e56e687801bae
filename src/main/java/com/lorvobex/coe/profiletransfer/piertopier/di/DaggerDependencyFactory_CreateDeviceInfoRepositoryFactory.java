/*
 * Serves the DeviceInfoFactory from DaggerDependencyFactory.INSTANCE through a single, lazily
 * created factory that needs no inputs.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.DeviceInfoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDeviceInfoRepositoryFactory implements Factory<DeviceInfoFactory> {
  @Override
  public DeviceInfoFactory get() {
    return createDeviceInfoRepository();
  }

  public static DaggerDependencyFactory_CreateDeviceInfoRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfoFactory createDeviceInfoRepository() {
    // Rejects a null from the provides method by throwing NullPointerException; each call asks the
    // provides method again.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDeviceInfoRepository());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateDeviceInfoRepositoryFactory INSTANCE = new DaggerDependencyFactory_CreateDeviceInfoRepositoryFactory();
  }
}
