/*
 * Builds an EventFactory from five inputs: a NowFactory, a BrandDeliverableEventsFactory, a
 * BrandConfigurationContainer, a CurrentUserContextRepository and a UuidFactory. It hands them to
 * DaggerDependencyFactory.INSTANCE.createEventFactory. An instance made by create() holds one
 * Provider per input. Each get() pulls a value from every provider and routes them through the
 * static createEventFactory, which null-checks the result. Callers that already hold the values
 * can call createEventFactory directly and skip the providers.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.BrandDeliverableEventsFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEventFactoryFactory implements Factory<EventFactory> {
  /**
   * The fields hold providers, not values, so each get() asks them again. Whether that yields
   * shared or fresh objects is up to each Provider.
   */
  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<BrandDeliverableEventsFactory> brandDeliverableEventsFactoryProvider;

  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private final javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  private final javax.inject.Provider<UuidFactory> uuidFactoryProvider;

  /**
   * The constructor is private, so instances come only from create(), which passes the five
   * providers through unchanged and in the same order.
   */
  private DaggerDependencyFactory_CreateEventFactoryFactory(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<BrandDeliverableEventsFactory> brandDeliverableEventsFactoryProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    this.nowFactoryProvider = nowFactoryProvider;
    this.brandDeliverableEventsFactoryProvider = brandDeliverableEventsFactoryProvider;
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
    this.uuidFactoryProvider = uuidFactoryProvider;
  }

  @Override
  public EventFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // nowFactory, brandDeliverableEventsFactory, brandConfigurationContainer,
    // currentUserContextRepository, uuidFactory. An exception from any of them stops the call
    // before createEventFactory runs.
    return createEventFactory(nowFactoryProvider.get(), brandDeliverableEventsFactoryProvider.get(), brandConfigurationContainerProvider.get(), currentUserContextRepositoryProvider.get(), uuidFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateEventFactoryFactory create(javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<BrandDeliverableEventsFactory> brandDeliverableEventsFactoryProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    return new DaggerDependencyFactory_CreateEventFactoryFactory(nowFactoryProvider, brandDeliverableEventsFactoryProvider, brandConfigurationContainerProvider, currentUserContextRepositoryProvider, uuidFactoryProvider);
  }

  public static EventFactory createEventFactory(NowFactory nowFactory, BrandDeliverableEventsFactory brandDeliverableEventsFactory, BrandConfigurationContainer brandConfigurationContainer, CurrentUserContextRepository currentUserContextRepository, UuidFactory uuidFactory) {
    // checkNotNullFromProvides throws NullPointerException if DaggerDependencyFactory returns
    // null, so callers never receive a null EventFactory.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEventFactory(nowFactory, brandDeliverableEventsFactory, brandConfigurationContainer, currentUserContextRepository, uuidFactory));
  }
}
