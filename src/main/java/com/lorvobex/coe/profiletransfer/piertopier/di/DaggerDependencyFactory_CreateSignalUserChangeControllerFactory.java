/*
 * Supplies SignalUserChangeController objects to the Dagger graph as a Factory. get() takes a
 * HandleUserChangeUseCase from the held provider and passes it to createSignalUserChangeController
 * on the shared DaggerDependencyFactory module. The static create and
 * createSignalUserChangeController let callers build the factory, or the controller, without going
 * through a provider.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SignalUserChangeController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateSignalUserChangeControllerFactory implements Factory<SignalUserChangeController> {
  private final javax.inject.Provider<HandleUserChangeUseCase> handleUserChangeUseCaseProvider;

  private DaggerDependencyFactory_CreateSignalUserChangeControllerFactory(javax.inject.Provider<HandleUserChangeUseCase> handleUserChangeUseCaseProvider) {
    this.handleUserChangeUseCaseProvider = handleUserChangeUseCaseProvider;
  }

  @Override
  public SignalUserChangeController get() {
    return createSignalUserChangeController(handleUserChangeUseCaseProvider.get());
  }

  public static DaggerDependencyFactory_CreateSignalUserChangeControllerFactory create(javax.inject.Provider<HandleUserChangeUseCase> handleUserChangeUseCaseProvider) {
    return new DaggerDependencyFactory_CreateSignalUserChangeControllerFactory(handleUserChangeUseCaseProvider);
  }

  public static SignalUserChangeController createSignalUserChangeController(HandleUserChangeUseCase handleUserChangeUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this method never hands back a null controller.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSignalUserChangeController(handleUserChangeUseCase));
  }
}
