/*
 * Supplies StartTransferWebService objects from the module's no-argument
 * createStartTransferWebService. With no dependencies the factory holds no state, so one shared
 * instance serves every caller.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateStartTransferWebServiceFactory implements Factory<StartTransferWebService> {
  @Override
  public StartTransferWebService get() {
    return createStartTransferWebService();
  }

  public static DaggerDependencyFactory_CreateStartTransferWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartTransferWebService createStartTransferWebService() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createStartTransferWebService());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class. Class
   * initialization publishes that one object to all threads.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateStartTransferWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateStartTransferWebServiceFactory();
  }
}
