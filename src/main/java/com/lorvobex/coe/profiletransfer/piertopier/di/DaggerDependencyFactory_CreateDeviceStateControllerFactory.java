/*
 * Constructs the DeviceStateController, which takes the widest set of inputs in this document: an
 * AndroidContextContainer, a BackgroundCoroutineScope, an ApplicationFactory, a
 * DetermineDecisionService and a ResetDisplayedTransferModalsUseCase. The factory keeps one
 * Provider per input; get() resolves them all and passes them, in that fixed order, to
 * DaggerDependencyFactory.INSTANCE. The context container and the decision service are also types
 * produced by other factories in this document, so resolving this controller may pull in those
 * chains too, depending on how the providers are wired.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.ApplicationFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.DeviceStateController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ResetDisplayedTransferModalsUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDeviceStateControllerFactory implements Factory<DeviceStateController> {
  /**
   * All five providers are final and set only in the constructor, so the inputs a factory wires
   * cannot change after create().
   */
  private final javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider;

  private final javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider;

  private final javax.inject.Provider<ApplicationFactory> applicationFactoryProvider;

  private final javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider;

  private final javax.inject.Provider<ResetDisplayedTransferModalsUseCase> resetDisplayedTransferModalsUseCaseProvider;

  private DaggerDependencyFactory_CreateDeviceStateControllerFactory(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider, javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<ApplicationFactory> applicationFactoryProvider, javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider, javax.inject.Provider<ResetDisplayedTransferModalsUseCase> resetDisplayedTransferModalsUseCaseProvider) {
    this.androidContextContainerProvider = androidContextContainerProvider;
    this.backgroundCoroutineScopeProvider = backgroundCoroutineScopeProvider;
    this.applicationFactoryProvider = applicationFactoryProvider;
    this.determineDecisionServiceProvider = determineDecisionServiceProvider;
    this.resetDisplayedTransferModalsUseCaseProvider = resetDisplayedTransferModalsUseCaseProvider;
  }

  @Override
  public DeviceStateController get() {
    // Resolves the providers left to right as listed; every call repeats all five lookups and the
    // provides call, since nothing is stored.
    return createDeviceStateController(androidContextContainerProvider.get(), backgroundCoroutineScopeProvider.get(), applicationFactoryProvider.get(), determineDecisionServiceProvider.get(), resetDisplayedTransferModalsUseCaseProvider.get());
  }

  public static DaggerDependencyFactory_CreateDeviceStateControllerFactory create(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider, javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<ApplicationFactory> applicationFactoryProvider, javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider, javax.inject.Provider<ResetDisplayedTransferModalsUseCase> resetDisplayedTransferModalsUseCaseProvider) {
    // A new factory per call, holding exactly the providers passed in; none are invoked yet.
    return new DaggerDependencyFactory_CreateDeviceStateControllerFactory(androidContextContainerProvider, backgroundCoroutineScopeProvider, applicationFactoryProvider, determineDecisionServiceProvider, resetDisplayedTransferModalsUseCaseProvider);
  }

  public static DeviceStateController createDeviceStateController(AndroidContextContainer androidContextContainer, BackgroundCoroutineScope backgroundCoroutineScope, ApplicationFactory applicationFactory, DetermineDecisionService determineDecisionService, ResetDisplayedTransferModalsUseCase resetDisplayedTransferModalsUseCase) {
    // Throws NullPointerException when the provides method returns null, so get() never hands back
    // a null controller.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDeviceStateController(androidContextContainer, backgroundCoroutineScope, applicationFactory, determineDecisionService, resetDisplayedTransferModalsUseCase));
  }
}
