/*
 * Exposes the DomainToWebTransferDecisionRequestTranslator from DaggerDependencyFactory.INSTANCE
 * as an injectable factory; with no dependencies to store, create() returns one shared instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.DomainToWebTransferDecisionRequestTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateDomainToWebTransferDecisionRequestTranslatorFactory implements Factory<DomainToWebTransferDecisionRequestTranslator> {
  @Override
  public DomainToWebTransferDecisionRequestTranslator get() {
    return createDomainToWebTransferDecisionRequestTranslator();
  }

  public static DaggerDependencyFactory_CreateDomainToWebTransferDecisionRequestTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainToWebTransferDecisionRequestTranslator createDomainToWebTransferDecisionRequestTranslator() {
    // Calling this static method directly yields the same checked result as get(): a non-null
    // translator or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createDomainToWebTransferDecisionRequestTranslator());
  }

  /**
   * Loading of this holder, and so creation of the shared factory, waits until create() first
   * runs.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateDomainToWebTransferDecisionRequestTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateDomainToWebTransferDecisionRequestTranslatorFactory();
  }
}
