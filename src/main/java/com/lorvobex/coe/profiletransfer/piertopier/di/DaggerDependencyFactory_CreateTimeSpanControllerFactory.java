/*
 * Builds TimeSpanController objects for the Dagger graph from five inputs: an
 * AndroidContextContainer, a BackgroundCoroutineScope, an ApplicationFactory, a
 * DetermineDecisionService and a TickerFlowFactory. The constructor only keeps the five providers.
 * get() asks each provider once, in that order, and passes the results to the module's
 * createTimeSpanController. The static create builds the factory from providers, while the static
 * createTimeSpanController serves callers that already hold the five values.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.ApplicationFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.TimeSpanController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService;
import com.lorvobex.coe.profiletransfer.piertopier.utils.TickerFlowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTimeSpanControllerFactory implements Factory<TimeSpanController> {
  /**
   * This provider and the four below are resolved lazily: nothing is obtained from any of them
   * before get() is called.
   */
  private final javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider;

  private final javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider;

  private final javax.inject.Provider<ApplicationFactory> applicationFactoryProvider;

  private final javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider;

  private final javax.inject.Provider<TickerFlowFactory> tickerFlowFactoryProvider;

  /**
   * Private, so the factory comes only from create; the providers are stored unchanged and not
   * called here.
   */
  private DaggerDependencyFactory_CreateTimeSpanControllerFactory(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider, javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<ApplicationFactory> applicationFactoryProvider, javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider, javax.inject.Provider<TickerFlowFactory> tickerFlowFactoryProvider) {
    this.androidContextContainerProvider = androidContextContainerProvider;
    this.backgroundCoroutineScopeProvider = backgroundCoroutineScopeProvider;
    this.applicationFactoryProvider = applicationFactoryProvider;
    this.determineDecisionServiceProvider = determineDecisionServiceProvider;
    this.tickerFlowFactoryProvider = tickerFlowFactoryProvider;
  }

  @Override
  public TimeSpanController get() {
    // A second get() asks every provider and the module method again, because this class keeps no
    // reference to a controller it has built.
    return createTimeSpanController(androidContextContainerProvider.get(), backgroundCoroutineScopeProvider.get(), applicationFactoryProvider.get(), determineDecisionServiceProvider.get(), tickerFlowFactoryProvider.get());
  }

  /**
   * The only way to make the factory, since the constructor is private. The argument order follows
   * the module method's parameters.
   */
  public static DaggerDependencyFactory_CreateTimeSpanControllerFactory create(javax.inject.Provider<AndroidContextContainer> androidContextContainerProvider, javax.inject.Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider, javax.inject.Provider<ApplicationFactory> applicationFactoryProvider, javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider, javax.inject.Provider<TickerFlowFactory> tickerFlowFactoryProvider) {
    return new DaggerDependencyFactory_CreateTimeSpanControllerFactory(androidContextContainerProvider, backgroundCoroutineScopeProvider, applicationFactoryProvider, determineDecisionServiceProvider, tickerFlowFactoryProvider);
  }

  public static TimeSpanController createTimeSpanController(AndroidContextContainer androidContextContainer, BackgroundCoroutineScope backgroundCoroutineScope, ApplicationFactory applicationFactory, DetermineDecisionService determineDecisionService, TickerFlowFactory tickerFlowFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point, so a caller never receives a null TimeSpanController.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTimeSpanController(androidContextContainer, backgroundCoroutineScope, applicationFactory, determineDecisionService, tickerFlowFactory));
  }
}
