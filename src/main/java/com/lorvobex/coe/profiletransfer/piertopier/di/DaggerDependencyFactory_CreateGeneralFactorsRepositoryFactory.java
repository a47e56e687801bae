/*
 * Builds a GeneralFactorsRepository from four inputs: a GeneralFactorsCallbackContainer, an
 * EngineToDomainGeneralFactorsTranslator, an EventBus and a DurationMonitorFactory. create()
 * captures a Provider for each. get() reads all four and passes them to the static
 * createGeneralFactorsRepository, which delegates to DaggerDependencyFactory.INSTANCE and throws
 * NullPointerException on a null result. The callback container is the type that
 * DaggerDependencyFactory_CreateGeneralFactorsCallBackContainerFactory supplies; whether both
 * consumers get the same container depends on how the providers are wired.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainGeneralFactorsTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateGeneralFactorsRepositoryFactory implements Factory<GeneralFactorsRepository> {
  /**
   * Held as a Provider, so the container is requested again on every get() rather than fixed when
   * the factory is created.
   */
  private final javax.inject.Provider<GeneralFactorsCallbackContainer> generalFactorsCallbackContainerProvider;

  private final javax.inject.Provider<EngineToDomainGeneralFactorsTranslator> engineToDomainGeneralFactorsTranslatorProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider;

  /**
   * The constructor is private; create() is the entry point and passes the four providers in this
   * exact order.
   */
  private DaggerDependencyFactory_CreateGeneralFactorsRepositoryFactory(javax.inject.Provider<GeneralFactorsCallbackContainer> generalFactorsCallbackContainerProvider, javax.inject.Provider<EngineToDomainGeneralFactorsTranslator> engineToDomainGeneralFactorsTranslatorProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    this.generalFactorsCallbackContainerProvider = generalFactorsCallbackContainerProvider;
    this.engineToDomainGeneralFactorsTranslatorProvider = engineToDomainGeneralFactorsTranslatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.durationMonitorFactoryProvider = durationMonitorFactoryProvider;
  }

  @Override
  public GeneralFactorsRepository get() {
    // Arguments are evaluated left to right: callback container, translator, event bus, then
    // duration monitor factory. An exception from one provider skips those after it, and the
    // repository is not built.
    return createGeneralFactorsRepository(generalFactorsCallbackContainerProvider.get(), engineToDomainGeneralFactorsTranslatorProvider.get(), eventBusProvider.get(), durationMonitorFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateGeneralFactorsRepositoryFactory create(javax.inject.Provider<GeneralFactorsCallbackContainer> generalFactorsCallbackContainerProvider, javax.inject.Provider<EngineToDomainGeneralFactorsTranslator> engineToDomainGeneralFactorsTranslatorProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    return new DaggerDependencyFactory_CreateGeneralFactorsRepositoryFactory(generalFactorsCallbackContainerProvider, engineToDomainGeneralFactorsTranslatorProvider, eventBusProvider, durationMonitorFactoryProvider);
  }

  public static GeneralFactorsRepository createGeneralFactorsRepository(GeneralFactorsCallbackContainer generalFactorsCallbackContainer, EngineToDomainGeneralFactorsTranslator engineToDomainGeneralFactorsTranslator, EventBus eventBus, DurationMonitorFactory durationMonitorFactory) {
    // checkNotNullFromProvides ensures callers never see a null GeneralFactorsRepository.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createGeneralFactorsRepository(generalFactorsCallbackContainer, engineToDomainGeneralFactorsTranslator, eventBus, durationMonitorFactory));
  }
}
