/*
 * Supplies an EventsWebService from DaggerDependencyFactory.INSTANCE without any inputs and
 * null-checks the result. With nothing to hold, create() returns one shared factory.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.events.EventsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEventsWebServiceFactory implements Factory<EventsWebService> {
  @Override
  public EventsWebService get() {
    return createEventsWebService();
  }

  public static DaggerDependencyFactory_CreateEventsWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsWebService createEventsWebService() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEventsWebService());
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first touches InstanceHolder, which the JVM does once and
     * thread-safely.
     */
    private static final DaggerDependencyFactory_CreateEventsWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateEventsWebServiceFactory();
  }
}
