/*
 * Supplies a BrandEventRepository assembled from an EventCallbackContainer, an EventBus and a
 * DurationMonitorFactory. Each get() resolves the three providers in that order and hands the
 * values to DaggerDependencyFactory.INSTANCE.createBrandEventRepository, whose result must be
 * non-null. Whether repositories share one bus or one callback container depends on how those
 * providers are bound, not on this class.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.BrandEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateBrandEventRepositoryFactory implements Factory<BrandEventRepository> {
  /**
   * Held as providers rather than values, so nothing is resolved at construction and each get()
   * asks all three again.
   */
  private final javax.inject.Provider<EventCallbackContainer> eventCallbackContainerProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider;

  /**
   * The constructor is private; instances come only from create.
   */
  private DaggerDependencyFactory_CreateBrandEventRepositoryFactory(javax.inject.Provider<EventCallbackContainer> eventCallbackContainerProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    this.eventCallbackContainerProvider = eventCallbackContainerProvider;
    this.eventBusProvider = eventBusProvider;
    this.durationMonitorFactoryProvider = durationMonitorFactoryProvider;
  }

  @Override
  public BrandEventRepository get() {
    // Arguments are evaluated left to right: callback container, then event bus, then monitor
    // factory. An exception from one provider skips the rest and the repository is not built.
    return createBrandEventRepository(eventCallbackContainerProvider.get(), eventBusProvider.get(), durationMonitorFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateBrandEventRepositoryFactory create(javax.inject.Provider<EventCallbackContainer> eventCallbackContainerProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    return new DaggerDependencyFactory_CreateBrandEventRepositoryFactory(eventCallbackContainerProvider, eventBusProvider, durationMonitorFactoryProvider);
  }

  /**
   * Static entry point that skips the providers, so the three parts can be passed in directly. A
   * null return from the factory method raises NullPointerException.
   */
  public static BrandEventRepository createBrandEventRepository(EventCallbackContainer eventCallbackContainer, EventBus eventBus, DurationMonitorFactory durationMonitorFactory) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createBrandEventRepository(eventCallbackContainer, eventBus, durationMonitorFactory));
  }
}
