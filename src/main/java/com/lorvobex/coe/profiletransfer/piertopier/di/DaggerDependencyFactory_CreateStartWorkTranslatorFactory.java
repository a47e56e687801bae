/*
 * Hands out StartTransferWorkTranslator objects built by the module's createStartWorkTranslator.
 * The factory takes no inputs and keeps no fields, so create returns one shared instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.StartTransferWorkTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateStartWorkTranslatorFactory implements Factory<StartTransferWorkTranslator> {
  @Override
  public StartTransferWorkTranslator get() {
    return createStartWorkTranslator();
  }

  public static DaggerDependencyFactory_CreateStartWorkTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartTransferWorkTranslator createStartWorkTranslator() {
    // Each call goes to the module again. A null result raises NullPointerException through
    // checkNotNullFromProvides instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createStartWorkTranslator());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateStartWorkTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateStartWorkTranslatorFactory();
  }
}
