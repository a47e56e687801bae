package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.CircuitBreakerEventWriter;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;

import ti.d_2;
import ti.e_2;

/**
 * Factory for CircuitBreakerEventWriter. All five dependency types differ, so if two arguments are
 * swapped anywhere in this class, the code fails to compile instead of wiring the wrong object.
 * That includes eventRepository and localEventRepository.
 */
public final class DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory implements e_2 {
  private final Pi.a_2<EventRepository> eventRepositoryProvider;

  private final Pi.a_2<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Pi.a_2<CurrentUserContextRepository> contextRepositoryProvider;

  private final Pi.a_2<NowFactory> nowFactoryProvider;

  private final Pi.a_2<LocalEventRepository> localEventRepositoryProvider;

  public DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory(
      Pi.a_2<EventRepository> eventRepositoryProvider,
      Pi.a_2<AccessTokenRepository> accessTokenRepositoryProvider,
      Pi.a_2<CurrentUserContextRepository> contextRepositoryProvider,
      Pi.a_2<NowFactory> nowFactoryProvider,
      Pi.a_2<LocalEventRepository> localEventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.nowFactoryProvider = nowFactoryProvider;
    this.localEventRepositoryProvider = localEventRepositoryProvider;
  }

  /**
   * Resolves the five sources left to right on each call, including the NowFactory source, and
   * caches none of them. Each writer gets what the sources hand out at the time of the call.
   */
  @Override
  public CircuitBreakerEventWriter get() {
    return createCircuitBreakerEventWriter(eventRepositoryProvider.get(), accessTokenRepositoryProvider.get(), contextRepositoryProvider.get(), nowFactoryProvider.get(), localEventRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory create(
      Pi.a_2<EventRepository> eventRepositoryProvider,
      Pi.a_2<AccessTokenRepository> accessTokenRepositoryProvider,
      Pi.a_2<CurrentUserContextRepository> contextRepositoryProvider,
      Pi.a_2<NowFactory> nowFactoryProvider,
      Pi.a_2<LocalEventRepository> localEventRepositoryProvider) {
    return new DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory(eventRepositoryProvider, accessTokenRepositoryProvider, contextRepositoryProvider, nowFactoryProvider, localEventRepositoryProvider);
  }

  /**
   * Static path used without sources. The arguments go in the same order as the fields, and the
   * result passes through d_2.c before it is returned.
   */
  public static CircuitBreakerEventWriter createCircuitBreakerEventWriter(
      EventRepository eventRepository,
      AccessTokenRepository accessTokenRepository,
      CurrentUserContextRepository contextRepository,
      NowFactory nowFactory,
      LocalEventRepository localEventRepository) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createCircuitBreakerEventWriter(eventRepository, accessTokenRepository, contextRepository, nowFactory, localEventRepository));
  }
}
