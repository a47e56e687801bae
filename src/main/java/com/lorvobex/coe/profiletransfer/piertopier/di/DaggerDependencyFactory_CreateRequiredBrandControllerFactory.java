/*
 * Supplies a RequiredBrandController from three use cases: one that handles a user change, one
 * that requires a brand and one that allows any brand. create stores three providers in a new
 * factory. Each get call reads every provider and passes the values to the static
 * createRequiredBrandController. That static method is the single route to
 * DaggerDependencyFactory.INSTANCE, so the provider path and the direct path share the same null
 * check.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.RequiredBrandController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.AllowAnyBrandUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.RequireBrandUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateRequiredBrandControllerFactory implements Factory {
  /**
   * The three provider fields keep the constructor order: user change, require brand, allow any
   * brand.
   */
  private final javax.inject.Provider<HandleUserChangeUseCase> handleUserChangeUseCaseProvider;

  private final javax.inject.Provider<RequireBrandUseCase> requireBrandUseCaseProvider;

  private final javax.inject.Provider<AllowAnyBrandUseCase> allowAnyBrandUseCaseProvider;

  public DaggerDependencyFactory_CreateRequiredBrandControllerFactory(
      javax.inject.Provider<HandleUserChangeUseCase> handleUserChangeUseCaseProvider,
      javax.inject.Provider<RequireBrandUseCase> requireBrandUseCaseProvider,
      javax.inject.Provider<AllowAnyBrandUseCase> allowAnyBrandUseCaseProvider) {
    this.handleUserChangeUseCaseProvider = handleUserChangeUseCaseProvider;
    this.requireBrandUseCaseProvider = requireBrandUseCaseProvider;
    this.allowAnyBrandUseCaseProvider = allowAnyBrandUseCaseProvider;
  }

  @Override
  public RequiredBrandController get() {
    // Providers are read in argument order. If one of them throws, the later ones are not read and
    // no controller is built.
    return createRequiredBrandController(handleUserChangeUseCaseProvider.get(), requireBrandUseCaseProvider.get(), allowAnyBrandUseCaseProvider.get());
  }

  public static DaggerDependencyFactory_CreateRequiredBrandControllerFactory create(
      javax.inject.Provider<HandleUserChangeUseCase> handleUserChangeUseCaseProvider,
      javax.inject.Provider<RequireBrandUseCase> requireBrandUseCaseProvider,
      javax.inject.Provider<AllowAnyBrandUseCase> allowAnyBrandUseCaseProvider) {
    // All three parameter types differ, so swapping two arguments fails to compile instead of
    // wiring the wrong use case.
    return new DaggerDependencyFactory_CreateRequiredBrandControllerFactory(handleUserChangeUseCaseProvider, requireBrandUseCaseProvider, allowAnyBrandUseCaseProvider);
  }

  /**
   * The three use cases go unchanged to DaggerDependencyFactory.INSTANCE. Its result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RequiredBrandController createRequiredBrandController(
      HandleUserChangeUseCase handleUserChangeUseCase, RequireBrandUseCase requireBrandUseCase,
      AllowAnyBrandUseCase allowAnyBrandUseCase) {
    // A NullPointerException here points at DaggerDependencyFactory.createRequiredBrandController
    // returning null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createRequiredBrandController(handleUserChangeUseCase, requireBrandUseCase, allowAnyBrandUseCase));
  }
}
