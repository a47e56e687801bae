/*
 * Supplies ConfirmTransferWebService objects from
 * DaggerDependencyFactory.INSTANCE.createConfirmTransferWebService, which takes no inputs. One
 * shared, stateless factory instance serves every request.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateConfirmTransferWebServiceFactory implements Factory<ConfirmTransferWebService> {
  @Override
  public ConfirmTransferWebService get() {
    return createConfirmTransferWebService();
  }

  /**
   * Returns the holder's single instance instead of a new factory.
   */
  public static DaggerDependencyFactory_CreateConfirmTransferWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called on every get(), so reuse of a service object depends on the graph's scoping. A null
   * result raises NullPointerException.
   */
  public static ConfirmTransferWebService createConfirmTransferWebService() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createConfirmTransferWebService());
  }

  /**
   * Initialized by the JVM on first access from create(), so the instance is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateConfirmTransferWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateConfirmTransferWebServiceFactory();
  }
}
