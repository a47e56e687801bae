/*
 * Builds an EngineToDomainGeneralFactorsTranslator from a DeviceInfoFactory and a
 * SensitiveEnableStateRepository. The factory keeps a provider for each and resolves both only
 * when get() runs, then lets DaggerDependencyFactory.INSTANCE do the construction. The
 * DeviceInfoFactory type is also what the CreateDeviceInfoRepositoryFactory in this document
 * supplies.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainGeneralFactorsTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.DeviceInfoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEngineToDomainGeneralFactorsTranslatorFactory implements Factory<EngineToDomainGeneralFactorsTranslator> {
  /**
   * Held as providers, not values, so the inputs are obtained per get() call and not when this
   * factory is created.
   */
  private final javax.inject.Provider<DeviceInfoFactory> deviceInfoFactoryProvider;

  private final javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider;

  private DaggerDependencyFactory_CreateEngineToDomainGeneralFactorsTranslatorFactory(javax.inject.Provider<DeviceInfoFactory> deviceInfoFactoryProvider, javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider) {
    this.deviceInfoFactoryProvider = deviceInfoFactoryProvider;
    this.sensitiveEnableStateRepositoryProvider = sensitiveEnableStateRepositoryProvider;
  }

  @Override
  public EngineToDomainGeneralFactorsTranslator get() {
    // DeviceInfoFactory is resolved before the sensitive-state repository, following Java's
    // left-to-right argument evaluation.
    return createEngineToDomainGeneralFactorsTranslator(deviceInfoFactoryProvider.get(), sensitiveEnableStateRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateEngineToDomainGeneralFactorsTranslatorFactory create(javax.inject.Provider<DeviceInfoFactory> deviceInfoFactoryProvider, javax.inject.Provider<SensitiveEnableStateRepository> sensitiveEnableStateRepositoryProvider) {
    return new DaggerDependencyFactory_CreateEngineToDomainGeneralFactorsTranslatorFactory(deviceInfoFactoryProvider, sensitiveEnableStateRepositoryProvider);
  }

  public static EngineToDomainGeneralFactorsTranslator createEngineToDomainGeneralFactorsTranslator(DeviceInfoFactory deviceInfoFactory, SensitiveEnableStateRepository sensitiveEnableStateRepository) {
    // Throws NullPointerException when the provides method returns null; the static form lets
    // callers pass both inputs directly.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEngineToDomainGeneralFactorsTranslator(deviceInfoFactory, sensitiveEnableStateRepository));
  }
}
