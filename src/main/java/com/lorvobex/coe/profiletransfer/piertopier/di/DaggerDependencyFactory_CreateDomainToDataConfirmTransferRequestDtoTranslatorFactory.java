/*
 * Supplies the DomainToWebConfirmTransferRequestTranslator made by
 * DaggerDependencyFactory.INSTANCE. get() and the static create method both route to the same
 * provides call, and create() always returns the single factory kept in InstanceHolder.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDomainToDataConfirmTransferRequestDtoTranslatorFactory implements Factory<DomainToWebConfirmTransferRequestTranslator> {
  @Override
  public DomainToWebConfirmTransferRequestTranslator get() {
    return createDomainToDataConfirmTransferRequestDtoTranslator();
  }

  public static DaggerDependencyFactory_CreateDomainToDataConfirmTransferRequestDtoTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainToWebConfirmTransferRequestTranslator createDomainToDataConfirmTransferRequestDtoTranslator() {
    // Guards against a null from the provides method by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDomainToDataConfirmTransferRequestDtoTranslator());
  }

  /**
   * Nested holder delays building the shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateDomainToDataConfirmTransferRequestDtoTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateDomainToDataConfirmTransferRequestDtoTranslatorFactory();
  }
}
