/*
 * Hands out the DomainToWebStartTransferRequestTranslator built by
 * DaggerDependencyFactory.INSTANCE, using one shared factory object because there are no inputs to
 * hold.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.DomainToWebStartTransferRequestTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDomainToDataStartTransferRequestTranslatorFactory implements Factory<DomainToWebStartTransferRequestTranslator> {
  @Override
  public DomainToWebStartTransferRequestTranslator get() {
    return createDomainToDataStartTransferRequestTranslator();
  }

  public static DaggerDependencyFactory_CreateDomainToDataStartTransferRequestTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainToWebStartTransferRequestTranslator createDomainToDataStartTransferRequestTranslator() {
    // Each call invokes the provides method again; a null result becomes a NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDomainToDataStartTransferRequestTranslator());
  }

  /**
   * The JVM initializes this holder class once, on first access, so INSTANCE is created exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateDomainToDataStartTransferRequestTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateDomainToDataStartTransferRequestTranslatorFactory();
  }
}
