/*
 * Builds the EventController from seven inputs: an AndroidContextContainer, a
 * BackgroundCoroutineScope, an ApplicationFactory, an EventBus, PierToPierDispatchers, a
 * DeliverEventUseCase and a DeliverBrandEventUseCase. create() wraps one Provider for each. get()
 * pulls a value from every provider and forwards them to the static createEventsController, which
 * delegates to DaggerDependencyFactory.INSTANCE.createEventsController and refuses a null result.
 * The static method can also be called directly with ready values.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.ApplicationFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.EventController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.DeliverBrandEventUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.DeliverEventUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEventsControllerFactory implements Factory<EventController> {
  /**
   * The seven providers are set once in the constructor and never replaced. Each has a different
   * type, so passing arguments in the wrong order to the constructor or to create() fails to
   * compile instead of silently wiring the wrong dependency.
   */
  private final javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider;

  private final javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider;

  private final javax.inject.Provider<ApplicationFactory> applicationFactoryProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider;

  private final javax.inject.Provider<DeliverEventUseCase> deliverEventUseCaseProvider;

  private final javax.inject.Provider<DeliverBrandEventUseCase> deliverBrandEventUseCaseProvider;

  /**
   * The constructor is private, so create() is the only way to build one. It stores the providers
   * without calling them, so no dependency is built until get().
   */
  private DaggerDependencyFactory_CreateEventsControllerFactory(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider, javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<ApplicationFactory> applicationFactoryProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider, javax.inject.Provider<DeliverEventUseCase> deliverEventUseCaseProvider, javax.inject.Provider<DeliverBrandEventUseCase> deliverBrandEventUseCaseProvider) {
    this.androidContextContainerProvider = androidContextContainerProvider;
    this.backgroundCoroutineScopeProvider = backgroundCoroutineScopeProvider;
    this.applicationFactoryProvider = applicationFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.pierToPierDispatchersProvider = pierToPierDispatchersProvider;
    this.deliverEventUseCaseProvider = deliverEventUseCaseProvider;
    this.deliverBrandEventUseCaseProvider = deliverBrandEventUseCaseProvider;
  }

  @Override
  public EventController get() {
    // Every call queries all seven providers left to right, from androidContextContainer to
    // deliverBrandEventUseCase, before createEventsController runs. A provider that throws aborts
    // the call, and the later providers are not asked.
    return createEventsController(androidContextContainerProvider.get(), backgroundCoroutineScopeProvider.get(), applicationFactoryProvider.get(), eventBusProvider.get(), pierToPierDispatchersProvider.get(), deliverEventUseCaseProvider.get(), deliverBrandEventUseCaseProvider.get());
  }

  public static DaggerDependencyFactory_CreateEventsControllerFactory create(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider, javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<ApplicationFactory> applicationFactoryProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider, javax.inject.Provider<DeliverEventUseCase> deliverEventUseCaseProvider, javax.inject.Provider<DeliverBrandEventUseCase> deliverBrandEventUseCaseProvider) {
    // Returns a new factory on each call. The factory holds the given provider references, not
    // values taken from them.
    return new DaggerDependencyFactory_CreateEventsControllerFactory(androidContextContainerProvider, backgroundCoroutineScopeProvider, applicationFactoryProvider, eventBusProvider, pierToPierDispatchersProvider, deliverEventUseCaseProvider, deliverBrandEventUseCaseProvider);
  }

  public static EventController createEventsController(AndroidContextContainer androidContextContainer, BackgroundCoroutineScope backgroundCoroutineScope, ApplicationFactory applicationFactory, EventBus eventBus, PierToPierDispatchers pierToPierDispatchers, DeliverEventUseCase deliverEventUseCase, DeliverBrandEventUseCase deliverBrandEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException if
    // DaggerDependencyFactory.INSTANCE.createEventsController returns null, so a null
    // EventController never reaches callers.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEventsController(androidContextContainer, backgroundCoroutineScope, applicationFactory, eventBus, pierToPierDispatchers, deliverEventUseCase, deliverBrandEventUseCase));
  }
}
