/*
 * Builds the EventBus, through a method named createEventBusRepository, from a
 * BackgroundCoroutineScope, an EventFactory and a LocalEventRepository. Each input comes from a
 * stored provider that get() resolves at call time before DaggerDependencyFactory.INSTANCE
 * constructs the bus. LocalEventRepository is also an input to the DeliverEventUseCase factory in
 * this document, so both objects may share one repository if the same provider backs both.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEventBusRepositoryFactory implements Factory<EventBus> {
  /**
   * The three providers are final and set once, so a factory's wiring is fixed at create().
   */
  private final javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider;

  private final javax.inject.Provider<EventFactory> eventFactoryProvider;

  private final javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider;

  private DaggerDependencyFactory_CreateEventBusRepositoryFactory(javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<EventFactory> eventFactoryProvider, javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider) {
    this.backgroundCoroutineScopeProvider = backgroundCoroutineScopeProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.localEventRepositoryProvider = localEventRepositoryProvider;
  }

  @Override
  public EventBus get() {
    // Scope, event factory, then repository are resolved in that order; each call repeats the
    // lookups and the provides call.
    return createEventBusRepository(backgroundCoroutineScopeProvider.get(), eventFactoryProvider.get(), localEventRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateEventBusRepositoryFactory create(javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<EventFactory> eventFactoryProvider, javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider) {
    return new DaggerDependencyFactory_CreateEventBusRepositoryFactory(backgroundCoroutineScopeProvider, eventFactoryProvider, localEventRepositoryProvider);
  }

  public static EventBus createEventBusRepository(BackgroundCoroutineScope backgroundCoroutineScope, EventFactory eventFactory, LocalEventRepository localEventRepository) {
    // Rejects a null result from the provides method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEventBusRepository(backgroundCoroutineScope, eventFactory, localEventRepository));
  }
}
