/*
 * Builds the SensitiveFactorsRepository from a SensitiveFactorsCallbackContainer, an
 * EngineToDomainSensitiveFactorsTranslator, an EventBus and a DurationMonitorFactory. The four
 * providers are fixed by create(). Each get() resolves them in that order and hands the values to
 * createSensitiveFactorsRepository, which delegates to DaggerDependencyFactory.INSTANCE and throws
 * if the result is null. The callback container is the type that
 * DaggerDependencyFactory_CreateSensitiveFactorsCallbackContainerFactory supplies; whether
 * repository and callbacks share one container depends on how that provider is bound.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainSensitiveFactorsTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateSensitiveFactorsRepositoryFactory implements Factory<SensitiveFactorsRepository> {
  /**
   * Held as a provider so the callback container is looked up only when a repository is actually
   * built.
   */
  private final javax.inject.Provider<SensitiveFactorsCallbackContainer> sensitiveFactorsCallbackContainerProvider;

  private final javax.inject.Provider<EngineToDomainSensitiveFactorsTranslator> engineToDomainSensitiveFactorsTranslatorProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  /**
   * The four provider types are distinct, so a misordered constructor or create() argument fails
   * to compile instead of miswiring.
   */
  private final javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider;

  private DaggerDependencyFactory_CreateSensitiveFactorsRepositoryFactory(javax.inject.Provider<SensitiveFactorsCallbackContainer> sensitiveFactorsCallbackContainerProvider, javax.inject.Provider<EngineToDomainSensitiveFactorsTranslator> engineToDomainSensitiveFactorsTranslatorProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    this.sensitiveFactorsCallbackContainerProvider = sensitiveFactorsCallbackContainerProvider;
    this.engineToDomainSensitiveFactorsTranslatorProvider = engineToDomainSensitiveFactorsTranslatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.durationMonitorFactoryProvider = durationMonitorFactoryProvider;
  }

  @Override
  public SensitiveFactorsRepository get() {
    // Arguments are evaluated left to right, so the callback container is resolved before the
    // translator, the EventBus and the DurationMonitorFactory.
    return createSensitiveFactorsRepository(sensitiveFactorsCallbackContainerProvider.get(), engineToDomainSensitiveFactorsTranslatorProvider.get(), eventBusProvider.get(), durationMonitorFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateSensitiveFactorsRepositoryFactory create(javax.inject.Provider<SensitiveFactorsCallbackContainer> sensitiveFactorsCallbackContainerProvider, javax.inject.Provider<EngineToDomainSensitiveFactorsTranslator> engineToDomainSensitiveFactorsTranslatorProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    return new DaggerDependencyFactory_CreateSensitiveFactorsRepositoryFactory(sensitiveFactorsCallbackContainerProvider, engineToDomainSensitiveFactorsTranslatorProvider, eventBusProvider, durationMonitorFactoryProvider);
  }

  public static SensitiveFactorsRepository createSensitiveFactorsRepository(SensitiveFactorsCallbackContainer sensitiveFactorsCallbackContainer, EngineToDomainSensitiveFactorsTranslator engineToDomainSensitiveFactorsTranslator, EventBus eventBus, DurationMonitorFactory durationMonitorFactory) {
    // Throws a NullPointerException, instead of returning null, when the DaggerDependencyFactory
    // method produces no repository.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSensitiveFactorsRepository(sensitiveFactorsCallbackContainer, engineToDomainSensitiveFactorsTranslator, eventBus, durationMonitorFactory));
  }
}
