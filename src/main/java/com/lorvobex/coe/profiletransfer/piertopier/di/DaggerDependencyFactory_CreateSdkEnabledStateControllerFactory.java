/*
 * Supplies an SdkEnabledStateController from five dependencies: a background coroutine scope, use
 * cases for the enabled and the disabled case, a use case that fetches the enabled state, and a
 * DetermineDecisionService. create stores five providers in a new factory. Each get call reads
 * every provider and hands the values to the static createSdkEnabledStateController. That method
 * forwards them unchanged to DaggerDependencyFactory.INSTANCE and rejects a null result. The same
 * five-slot order holds in the constructor, in create, in get and in the static method.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SdkEnabledStateController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchEnabledStateUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKDisabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKEnabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateSdkEnabledStateControllerFactory implements Factory {
  /**
   * Held as a provider, so the scope is fetched when get runs and not when the factory is built.
   */
  private final javax.inject.Provider<BackgroundCoroutineScope> backgroundScopeProvider;

  private final javax.inject.Provider<HandleSDKEnabledUseCase> handleSDKEnabledUseCaseProvider;

  /**
   * The enabled and disabled use cases sit in adjacent slots with distinct types, so the compiler
   * catches a swap between them.
   */
  private final javax.inject.Provider<HandleSDKDisabledUseCase> handleSDKDisabledUseCaseProvider;

  private final javax.inject.Provider<FetchEnabledStateUseCase> fetchEnabledStateUseCaseProvider;

  /**
   * The decision service is always the last of the five slots.
   */
  private final javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider;

  public DaggerDependencyFactory_CreateSdkEnabledStateControllerFactory(
      javax.inject.Provider<BackgroundCoroutineScope> backgroundScopeProvider,
      javax.inject.Provider<HandleSDKEnabledUseCase> handleSDKEnabledUseCaseProvider,
      javax.inject.Provider<HandleSDKDisabledUseCase> handleSDKDisabledUseCaseProvider,
      javax.inject.Provider<FetchEnabledStateUseCase> fetchEnabledStateUseCaseProvider,
      javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider) {
    this.backgroundScopeProvider = backgroundScopeProvider;
    this.handleSDKEnabledUseCaseProvider = handleSDKEnabledUseCaseProvider;
    this.handleSDKDisabledUseCaseProvider = handleSDKDisabledUseCaseProvider;
    this.fetchEnabledStateUseCaseProvider = fetchEnabledStateUseCaseProvider;
    this.determineDecisionServiceProvider = determineDecisionServiceProvider;
  }

  @Override
  public SdkEnabledStateController get() {
    // Arguments are evaluated left to right, so the scope provider is read first. A provider that
    // throws stops the rest from being read, and no controller is built.
    return createSdkEnabledStateController(backgroundScopeProvider.get(), handleSDKEnabledUseCaseProvider.get(), handleSDKDisabledUseCaseProvider.get(), fetchEnabledStateUseCaseProvider.get(), determineDecisionServiceProvider.get());
  }

  public static DaggerDependencyFactory_CreateSdkEnabledStateControllerFactory create(
      javax.inject.Provider<BackgroundCoroutineScope> backgroundScopeProvider,
      javax.inject.Provider<HandleSDKEnabledUseCase> handleSDKEnabledUseCaseProvider,
      javax.inject.Provider<HandleSDKDisabledUseCase> handleSDKDisabledUseCaseProvider,
      javax.inject.Provider<FetchEnabledStateUseCase> fetchEnabledStateUseCaseProvider,
      javax.inject.Provider<DetermineDecisionService> determineDecisionServiceProvider) {
    // Each call builds a new factory, which keeps only the provider references and not their
    // values.
    return new DaggerDependencyFactory_CreateSdkEnabledStateControllerFactory(backgroundScopeProvider, handleSDKEnabledUseCaseProvider, handleSDKDisabledUseCaseProvider, fetchEnabledStateUseCaseProvider, determineDecisionServiceProvider);
  }

  public static SdkEnabledStateController createSdkEnabledStateController(
      BackgroundCoroutineScope backgroundScope,
      HandleSDKEnabledUseCase handleSDKEnabledUseCase,
      HandleSDKDisabledUseCase handleSDKDisabledUseCase,
      FetchEnabledStateUseCase fetchEnabledStateUseCase,
      DetermineDecisionService determineDecisionService) {
    // Direct entry for callers that already hold all five objects; no provider is read on this
    // path. A NullPointerException here means DaggerDependencyFactory returned null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSdkEnabledStateController(backgroundScope, handleSDKEnabledUseCase, handleSDKDisabledUseCase, fetchEnabledStateUseCase, determineDecisionService));
  }
}
