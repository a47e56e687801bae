/*
 * Supplies TransferDecisionWebService objects through the module's
 * createTransferDecisionWebService. Since it needs nothing, the factory is stateless and create
 * hands back a single shared instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTransferDecisionWebServiceFactory implements Factory<TransferDecisionWebService> {
  @Override
  public TransferDecisionWebService get() {
    return createTransferDecisionWebService();
  }

  public static DaggerDependencyFactory_CreateTransferDecisionWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferDecisionWebService createTransferDecisionWebService() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTransferDecisionWebService());
  }

  /**
   * Lazy holder: INSTANCE is created when create first reads it. The JVM's class initialization
   * makes every thread see that same object.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateTransferDecisionWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateTransferDecisionWebServiceFactory();
  }
}
