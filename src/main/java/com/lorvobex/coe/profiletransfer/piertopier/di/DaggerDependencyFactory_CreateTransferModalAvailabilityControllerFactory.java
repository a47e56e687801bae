/*
 * Builds TransferModalAvailabilityController objects from a FetchCurrentTransferModalUseCase and a
 * UuidFactory. create stores the two providers. get() resolves the use case first, then the
 * UuidFactory, and passes both to the module's createTransferModalAvailabilityController, whose
 * result must not be null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.TransferModalAvailabilityController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCurrentTransferModalUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTransferModalAvailabilityControllerFactory implements Factory<TransferModalAvailabilityController> {
  /**
   * Both dependencies are held as providers, so they are looked up at each get() rather than once
   * when the factory is built.
   */
  private final javax.inject.Provider<FetchCurrentTransferModalUseCase> fetchCurrentTransferModalUseCaseProvider;

  private final javax.inject.Provider<UuidFactory> uuidFactoryProvider;

  private DaggerDependencyFactory_CreateTransferModalAvailabilityControllerFactory(javax.inject.Provider<FetchCurrentTransferModalUseCase> fetchCurrentTransferModalUseCaseProvider, javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    this.fetchCurrentTransferModalUseCaseProvider = fetchCurrentTransferModalUseCaseProvider;
    this.uuidFactoryProvider = uuidFactoryProvider;
  }

  @Override
  public TransferModalAvailabilityController get() {
    // The argument order matches the module method's parameters: the use case first, the
    // UuidFactory second.
    return createTransferModalAvailabilityController(fetchCurrentTransferModalUseCaseProvider.get(), uuidFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateTransferModalAvailabilityControllerFactory create(javax.inject.Provider<FetchCurrentTransferModalUseCase> fetchCurrentTransferModalUseCaseProvider, javax.inject.Provider<UuidFactory> uuidFactoryProvider) {
    return new DaggerDependencyFactory_CreateTransferModalAvailabilityControllerFactory(fetchCurrentTransferModalUseCaseProvider, uuidFactoryProvider);
  }

  public static TransferModalAvailabilityController createTransferModalAvailabilityController(FetchCurrentTransferModalUseCase fetchCurrentTransferModalUseCase, UuidFactory uuidFactory) {
    // Can also be called directly with ready values, skipping the providers. A null from the
    // module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTransferModalAvailabilityController(fetchCurrentTransferModalUseCase, uuidFactory));
  }
}
