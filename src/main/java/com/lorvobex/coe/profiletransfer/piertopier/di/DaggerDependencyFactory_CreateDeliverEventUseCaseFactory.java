/*
 * Assembles a DeliverEventUseCase from a CircuitBreakerEventWriter and a LocalEventRepository.
 * get() resolves both providers and forwards them to DaggerDependencyFactory.INSTANCE; the static
 * createDeliverEventUseCase takes already built collaborators and runs the same null check, so
 * both paths return the same kind of result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.CircuitBreakerEventWriter;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.DeliverEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDeliverEventUseCaseFactory implements Factory<DeliverEventUseCase> {
  /**
   * Both providers are set once in the constructor and never replaced, so a factory always wires
   * the same sources.
   */
  private final javax.inject.Provider<CircuitBreakerEventWriter> circuitBreakerEventWriterProvider;

  private final javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider;

  private DaggerDependencyFactory_CreateDeliverEventUseCaseFactory(javax.inject.Provider<CircuitBreakerEventWriter> circuitBreakerEventWriterProvider, javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider) {
    this.circuitBreakerEventWriterProvider = circuitBreakerEventWriterProvider;
    this.localEventRepositoryProvider = localEventRepositoryProvider;
  }

  @Override
  public DeliverEventUseCase get() {
    // Writer first, repository second, per Java's left-to-right argument order; each call repeats
    // both lookups.
    return createDeliverEventUseCase(circuitBreakerEventWriterProvider.get(), localEventRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateDeliverEventUseCaseFactory create(javax.inject.Provider<CircuitBreakerEventWriter> circuitBreakerEventWriterProvider, javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider) {
    return new DaggerDependencyFactory_CreateDeliverEventUseCaseFactory(circuitBreakerEventWriterProvider, localEventRepositoryProvider);
  }

  public static DeliverEventUseCase createDeliverEventUseCase(CircuitBreakerEventWriter circuitBreakerEventWriter, LocalEventRepository localEventRepository) {
    // Throws NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDeliverEventUseCase(circuitBreakerEventWriter, localEventRepository));
  }
}
