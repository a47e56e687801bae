/*
 * Builds an AccessTokenRemoteFetch from four dependencies (an AccessTokenCallbackContainer, a
 * NowFactory, an EventBus and a DurationMonitorFactory) by passing them to
 * DaggerDependencyFactory.INSTANCE. The factory only stores the providers given to create, and
 * every get fetches all four again and calls the provides method once more. Its output type is the
 * input of the circuit-breaker factory, whose output in turn is the input of the repository
 * factory, so these three form one access-token chain.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenRemoteFetch;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAccessTokenRemoteFetchFactory implements Factory<AccessTokenRemoteFetch> {
  private final javax.inject.Provider<AccessTokenCallbackContainer> accessTokenCallbackContainerProvider;

  private final javax.inject.Provider<NowFactory> nowFactoryProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider;

  private DaggerDependencyFactory_CreateAccessTokenRemoteFetchFactory(javax.inject.Provider<AccessTokenCallbackContainer> accessTokenCallbackContainerProvider, javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    this.accessTokenCallbackContainerProvider = accessTokenCallbackContainerProvider;
    this.nowFactoryProvider = nowFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.durationMonitorFactoryProvider = durationMonitorFactoryProvider;
  }

  @Override
  public AccessTokenRemoteFetch get() {
    // Providers are called in parameter order (callback container, NowFactory, EventBus, then
    // DurationMonitorFactory), so if one throws, the later ones are never asked.
    return createAccessTokenRemoteFetch(accessTokenCallbackContainerProvider.get(), nowFactoryProvider.get(), eventBusProvider.get(), durationMonitorFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateAccessTokenRemoteFetchFactory create(javax.inject.Provider<AccessTokenCallbackContainer> accessTokenCallbackContainerProvider, javax.inject.Provider<NowFactory> nowFactoryProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<DurationMonitorFactory> durationMonitorFactoryProvider) {
    // Each call returns a new factory, each bound to the four providers passed in.
    return new DaggerDependencyFactory_CreateAccessTokenRemoteFetchFactory(accessTokenCallbackContainerProvider, nowFactoryProvider, eventBusProvider, durationMonitorFactoryProvider);
  }

  public static AccessTokenRemoteFetch createAccessTokenRemoteFetch(AccessTokenCallbackContainer accessTokenCallbackContainer, NowFactory nowFactory, EventBus eventBus, DurationMonitorFactory durationMonitorFactory) {
    // Any null returned by the provides method turns into a NullPointerException before it can
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAccessTokenRemoteFetch(accessTokenCallbackContainer, nowFactory, eventBus, durationMonitorFactory));
  }
}
