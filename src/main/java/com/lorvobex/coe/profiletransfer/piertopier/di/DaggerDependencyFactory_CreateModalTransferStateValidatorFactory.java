/*
 * Wires a ModalTransferStateValidator from a LocalWebAppRepository, a BrandConfigurationContainer
 * and an EventBus. The factory holds providers for all three, fixed by create(). Each get() draws
 * one value from each provider, in that order, and calls the static
 * createModalTransferStateValidator. That method delegates construction to
 * DaggerDependencyFactory.INSTANCE and fails fast on a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ModalTransferStateValidator;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateModalTransferStateValidatorFactory implements Factory<ModalTransferStateValidator> {
  /**
   * Providers, not values, are stored, so dependencies are resolved only when a validator is
   * actually requested.
   */
  private final javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider;

  private final javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private DaggerDependencyFactory_CreateModalTransferStateValidatorFactory(javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<EventBus> eventBusProvider) {
    this.localWebAppRepositoryProvider = localWebAppRepositoryProvider;
    this.brandConfigurationContainerProvider = brandConfigurationContainerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ModalTransferStateValidator get() {
    // Each call delegates again; whether validators share one EventBus depends on what its
    // provider returns.
    return createModalTransferStateValidator(localWebAppRepositoryProvider.get(), brandConfigurationContainerProvider.get(), eventBusProvider.get());
  }

  public static DaggerDependencyFactory_CreateModalTransferStateValidatorFactory create(javax.inject.Provider<LocalWebAppRepository> localWebAppRepositoryProvider, javax.inject.Provider<BrandConfigurationContainer> brandConfigurationContainerProvider, javax.inject.Provider<EventBus> eventBusProvider) {
    return new DaggerDependencyFactory_CreateModalTransferStateValidatorFactory(localWebAppRepositoryProvider, brandConfigurationContainerProvider, eventBusProvider);
  }

  public static ModalTransferStateValidator createModalTransferStateValidator(LocalWebAppRepository localWebAppRepository, BrandConfigurationContainer brandConfigurationContainer, EventBus eventBus) {
    // Static so a validator can be built without a factory instance; a null from the
    // DaggerDependencyFactory method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createModalTransferStateValidator(localWebAppRepository, brandConfigurationContainer, eventBus));
  }
}
