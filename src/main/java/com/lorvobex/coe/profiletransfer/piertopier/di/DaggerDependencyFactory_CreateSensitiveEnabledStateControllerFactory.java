/*
 * Supplies a SensitiveEnabledStateController from five dependencies: a background coroutine scope,
 * use cases for the sensitive enabled and disabled cases, a use case that fetches the sensitive
 * enabled state, and a DetermineDecisionService. create stores five providers in a new factory.
 * Each get call reads them all and passes the values to the static
 * createSensitiveEnabledStateController, the only route to DaggerDependencyFactory.INSTANCE. That
 * method rejects a null result. The fields use shorter names than the parameters of the static
 * method, but the slot order is the same everywhere.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SensitiveEnabledStateController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchSensitiveEnabledStateUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveDisabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveEnabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateSensitiveEnabledStateControllerFactory implements Factory {
  /**
   * Each field keeps a provider and not an object, so every get call reads its dependencies again.
   */
  private final javax.inject.Provider<BackgroundCoroutineScope> backgroundScopeProvider;

  /**
   * handleEnabledProvider feeds the second argument, and handleDisabledProvider feeds the third.
   */
  private final javax.inject.Provider<HandleSensitiveEnabledUseCase> handleEnabledProvider;

  private final javax.inject.Provider<HandleSensitiveDisabledUseCase> handleDisabledProvider;

  /**
   * fetchStateProvider feeds the fetchSensitiveEnabledStateUseCase parameter.
   */
  private final javax.inject.Provider<FetchSensitiveEnabledStateUseCase> fetchStateProvider;

  /**
   * The decision service is always the fifth and last slot.
   */
  private final javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider;

  public DaggerDependencyFactory_CreateSensitiveEnabledStateControllerFactory(
      javax.inject.Provider<BackgroundCoroutineScope> backgroundScopeProvider,
      javax.inject.Provider<HandleSensitiveEnabledUseCase> handleEnabledProvider,
      javax.inject.Provider<HandleSensitiveDisabledUseCase> handleDisabledProvider,
      javax.inject.Provider<FetchSensitiveEnabledStateUseCase> fetchStateProvider,
      javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider) {
    this.backgroundScopeProvider = backgroundScopeProvider;
    this.handleEnabledProvider = handleEnabledProvider;
    this.handleDisabledProvider = handleDisabledProvider;
    this.fetchStateProvider = fetchStateProvider;
    this.determineDecisionServiceProvider = determineDecisionServiceProvider;
  }

  @Override
  public SensitiveEnabledStateController get() {
    // Providers are read left to right. If one throws, no controller is built and the later
    // providers are not read.
    return createSensitiveEnabledStateController(backgroundScopeProvider.get(), handleEnabledProvider.get(), handleDisabledProvider.get(), fetchStateProvider.get(), determineDecisionServiceProvider.get());
  }

  public static DaggerDependencyFactory_CreateSensitiveEnabledStateControllerFactory create(
      javax.inject.Provider<BackgroundCoroutineScope> backgroundScopeProvider,
      javax.inject.Provider<HandleSensitiveEnabledUseCase> handleEnabledProvider,
      javax.inject.Provider<HandleSensitiveDisabledUseCase> handleDisabledProvider,
      javax.inject.Provider<FetchSensitiveEnabledStateUseCase> fetchStateProvider,
      javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider) {
    // Each call builds a new factory holding the five provider references given here. No instance
    // is shared.
    return new DaggerDependencyFactory_CreateSensitiveEnabledStateControllerFactory(backgroundScopeProvider, handleEnabledProvider, handleDisabledProvider, fetchStateProvider, determineDecisionServiceProvider);
  }

  /**
   * All five parameter types differ, so a misordered argument fails to compile. The arguments go
   * unchanged to DaggerDependencyFactory.INSTANCE, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static SensitiveEnabledStateController createSensitiveEnabledStateController(
      BackgroundCoroutineScope backgroundScope,
      HandleSensitiveEnabledUseCase handleEnabledUseCase,
      HandleSensitiveDisabledUseCase handleDisabledUseCase,
      FetchSensitiveEnabledStateUseCase fetchSensitiveEnabledStateUseCase,
      DetermineDecisionService determineDecisionService) {
    // A NullPointerException raised by checkNotNullFromProvides means
    // DaggerDependencyFactory.createSensitiveEnabledStateController returned null. The check looks
    // only at that result.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSensitiveEnabledStateController(backgroundScope, handleEnabledUseCase, handleDisabledUseCase, fetchSensitiveEnabledStateUseCase, determineDecisionService));
  }
}
