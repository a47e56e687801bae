/*
 * Builds the DetermineDecisionService, here reached through createDetermineModalService, from four
 * inputs: a CheckEnabled, an EventBus, a DurationMonitorFactory and a BuildConfigFactory. get()
 * pulls each input from its provider at call time and passes them, in that order, to
 * DaggerDependencyFactory.INSTANCE. EventBus and DurationMonitorFactory are also the types
 * produced by the CreateEventBusRepositoryFactory and CreateDurationMonitorFactoryFactory in this
 * document.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckEnabled;
import com.lorvobex.coe.profiletransfer.piertopier.utils.BuildConfigFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDetermineModalServiceFactory implements Factory<DetermineDecisionService> {
  /**
   * Providers stay unresolved until get(), so building this factory does not build any of the four
   * inputs.
   */
  private final javax.inject.Provider<CheckEnabled> checkEnabledProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider;

  private final javax.inject.Provider<BuildConfigFactory> buildConfigFactoryProvider;

  private DaggerDependencyFactory_CreateDetermineModalServiceFactory(javax.inject.Provider<CheckEnabled> checkEnabledProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider, javax.inject.Provider<BuildConfigFactory> buildConfigFactoryProvider) {
    this.checkEnabledProvider = checkEnabledProvider;
    this.eventBusProvider = eventBusProvider;
    this.durationMonitorFactoryProvider = durationMonitorFactoryProvider;
    this.buildConfigFactoryProvider = buildConfigFactoryProvider;
  }

  @Override
  public DetermineDecisionService get() {
    // No caching: each call resolves all four providers left to right and invokes the provides
    // method again.
    return createDetermineModalService(checkEnabledProvider.get(), eventBusProvider.get(), durationMonitorFactoryProvider.get(), buildConfigFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateDetermineModalServiceFactory create(javax.inject.Provider<CheckEnabled> checkEnabledProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider, javax.inject.Provider<BuildConfigFactory> buildConfigFactoryProvider) {
    // Returns a new factory holding exactly the providers passed in; none are invoked yet.
    return new DaggerDependencyFactory_CreateDetermineModalServiceFactory(checkEnabledProvider, eventBusProvider, durationMonitorFactoryProvider, buildConfigFactoryProvider);
  }

  public static DetermineDecisionService createDetermineModalService(CheckEnabled checkEnabled, EventBus eventBus, DurationMonitorFactory durationMonitorFactory, BuildConfigFactory buildConfigFactory) {
    // A null result from the provides method surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDetermineModalService(checkEnabled, eventBus, durationMonitorFactory, buildConfigFactory));
  }
}
