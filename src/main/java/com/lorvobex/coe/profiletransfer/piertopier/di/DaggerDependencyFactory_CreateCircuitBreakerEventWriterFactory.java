/*
 * Supplies a CircuitBreakerEventWriter to Dagger's object graph from five sources: the event
 * repository, the access token repository, the current user context repository, a NowFactory and
 * the local event repository. get() resolves each source once per call and forwards the values to
 * the static createCircuitBreakerEventWriter. That method delegates construction to
 * DaggerDependencyFactory.INSTANCE and throws if that returns null. The static method is the way
 * in for code that already has all five objects.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.CircuitBreakerEventWriter;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory implements Factory {
  private final javax.inject.Provider<EventRepository> eventRepositoryProvider;

  private final javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final javax.inject.Provider<CurrentUserContextRepository> contextRepositoryProvider;

  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider;

  public DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory(
      javax.inject.Provider<EventRepository> eventRepositoryProvider,
      javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      javax.inject.Provider<CurrentUserContextRepository> contextRepositoryProvider,
      javax.inject.Provider<NowFactory> nowFactoryProvider,
      javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.nowFactoryProvider = nowFactoryProvider;
    this.localEventRepositoryProvider = localEventRepositoryProvider;
  }

  @Override
  public CircuitBreakerEventWriter get() {
    // The five get() calls run left to right in this order before the writer is built. A source
    // that throws stops the chain before later sources are touched.
    return createCircuitBreakerEventWriter(eventRepositoryProvider.get(), accessTokenRepositoryProvider.get(), contextRepositoryProvider.get(), nowFactoryProvider.get(), localEventRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory create(
      javax.inject.Provider<EventRepository> eventRepositoryProvider,
      javax.inject.Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      javax.inject.Provider<CurrentUserContextRepository> contextRepositoryProvider,
      javax.inject.Provider<NowFactory> nowFactoryProvider,
      javax.inject.Provider<LocalEventRepository> localEventRepositoryProvider) {
    // Builds a new factory around the given sources. Two factories made from identical sources
    // still resolve them independently on each get().
    return new DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory(eventRepositoryProvider, accessTokenRepositoryProvider, contextRepositoryProvider, nowFactoryProvider, localEventRepositoryProvider);
  }

  /**
   * Static path used without sources. The arguments go in the same order as the fields, and the
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CircuitBreakerEventWriter createCircuitBreakerEventWriter(
      EventRepository eventRepository,
      AccessTokenRepository accessTokenRepository,
      CurrentUserContextRepository contextRepository,
      NowFactory nowFactory,
      LocalEventRepository localEventRepository) {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCircuitBreakerEventWriter(eventRepository, accessTokenRepository, contextRepository, nowFactory, localEventRepository));
  }
}
