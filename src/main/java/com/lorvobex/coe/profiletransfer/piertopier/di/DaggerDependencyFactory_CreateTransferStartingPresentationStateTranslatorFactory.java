/*
 * Provides TransferStateTranslator objects through the module method
 * createTransferStartingPresentationStateTranslator. It takes no inputs, so create returns a
 * single stateless factory instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferStateTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTransferStartingPresentationStateTranslatorFactory implements Factory<TransferStateTranslator> {
  @Override
  public TransferStateTranslator get() {
    return createTransferStartingPresentationStateTranslator();
  }

  public static DaggerDependencyFactory_CreateTransferStartingPresentationStateTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferStateTranslator createTransferStartingPresentationStateTranslator() {
    // The module is called on every invocation. A null from it raises NullPointerException instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTransferStartingPresentationStateTranslator());
  }

  /**
   * Built lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateTransferStartingPresentationStateTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateTransferStartingPresentationStateTranslatorFactory();
  }
}
