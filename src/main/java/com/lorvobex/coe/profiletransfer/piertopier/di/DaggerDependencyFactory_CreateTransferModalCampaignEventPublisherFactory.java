/*
 * Builds TransferModalCampaignEventPublisher objects for the Dagger graph from an EventBus, a
 * BrandConfigurationContainer and an AgeFactory. create keeps one provider per input. Each get()
 * asks the providers once, in that order, and hands the values to the module's
 * createTransferModalCampaignEventPublisher. The static publisher-building method is for callers
 * that already hold all three values.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignEventPublisher;
import com.lorvobex.coe.profiletransfer.piertopier.utils.AgeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTransferModalCampaignEventPublisherFactory implements Factory<TransferModalCampaignEventPublisher> {
  /**
   * Providers are not called until get(), so none of the three dependencies needs to exist when
   * this factory is built.
   */
  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private final javax.inject.Provider<AgeFactory> ageFactoryProvider;

  private DaggerDependencyFactory_CreateTransferModalCampaignEventPublisherFactory(javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<AgeFactory> ageFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
    this.ageFactoryProvider = ageFactoryProvider;
  }

  @Override
  public TransferModalCampaignEventPublisher get() {
    // Nothing is cached here: every get() repeats the three lookups and the module call.
    return createTransferModalCampaignEventPublisher(eventBusProvider.get(), brandConfigurationContainerProvider.get(), ageFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateTransferModalCampaignEventPublisherFactory create(javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<AgeFactory> ageFactoryProvider) {
    return new DaggerDependencyFactory_CreateTransferModalCampaignEventPublisherFactory(eventBusProvider, brandConfigurationContainerProvider, ageFactoryProvider);
  }

  public static TransferModalCampaignEventPublisher createTransferModalCampaignEventPublisher(EventBus eventBus, BrandConfigurationContainer brandConfigurationContainer, AgeFactory ageFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, which keeps
    // null out of the graph.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTransferModalCampaignEventPublisher(eventBus, brandConfigurationContainer, ageFactory));
  }
}
