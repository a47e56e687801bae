/*
 * Supplies the ConfirmTransferWorkTranslator held by DaggerDependencyFactory.INSTANCE to the
 * injection graph, through a factory that takes no inputs and so exists as one shared object.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ConfirmTransferWorkTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateConfirmTransferWorkTranslatorFactory implements Factory<ConfirmTransferWorkTranslator> {
  @Override
  public ConfirmTransferWorkTranslator get() {
    return createConfirmTransferWorkTranslator();
  }

  public static DaggerDependencyFactory_CreateConfirmTransferWorkTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmTransferWorkTranslator createConfirmTransferWorkTranslator() {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createConfirmTransferWorkTranslator());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateConfirmTransferWorkTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateConfirmTransferWorkTranslatorFactory();
  }
}
