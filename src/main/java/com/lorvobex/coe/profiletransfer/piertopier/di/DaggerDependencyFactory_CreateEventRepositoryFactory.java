/*
 * Builds an EventRepository from a BrandConfigurationContainer, an EventsWebService and a
 * BodyEncryptionModeFactory. Each get() reads the three stored providers and passes their values
 * to the static createEventRepository. That method delegates to DaggerDependencyFactory.INSTANCE
 * and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.events.EventsWebService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEventRepositoryFactory implements Factory<EventRepository> {
  /**
   * Each field holds a Provider rather than a value, so every get() asks again for the dependency.
   */
  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private final javax.inject.Provider<EventsWebService> eventsWebServiceProvider;

  private final javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider;

  private DaggerDependencyFactory_CreateEventRepositoryFactory(javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<EventsWebService> eventsWebServiceProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
    this.eventsWebServiceProvider = eventsWebServiceProvider;
    this.bodyEncryptionModeFactoryProvider = bodyEncryptionModeFactoryProvider;
  }

  @Override
  public EventRepository get() {
    // Arguments are evaluated left to right, so the configuration provider is asked first and the
    // encryption mode factory provider last. If one of them throws, the later ones are not called.
    return createEventRepository(brandConfigurationContainerProvider.get(), eventsWebServiceProvider.get(), bodyEncryptionModeFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateEventRepositoryFactory create(javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<EventsWebService> eventsWebServiceProvider, javax.inject.Provider<BodyEncryptionModeFactory> bodyEncryptionModeFactoryProvider) {
    // A new factory object is made on every call, unlike the no-input factories here, which share
    // one instance.
    return new DaggerDependencyFactory_CreateEventRepositoryFactory(brandConfigurationContainerProvider, eventsWebServiceProvider, bodyEncryptionModeFactoryProvider);
  }

  public static EventRepository createEventRepository(BrandConfigurationContainer brandConfigurationContainer, EventsWebService eventsWebService, BodyEncryptionModeFactory bodyEncryptionModeFactory) {
    // Throws NullPointerException when DaggerDependencyFactory.createEventRepository returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEventRepository(brandConfigurationContainer, eventsWebService, bodyEncryptionModeFactory));
  }
}
