/*
 * Supplies a CommonStateTranslator to Dagger's object graph. The factory needs no inputs, so get()
 * and the static createCommonStateTranslator both call DaggerDependencyFactory.INSTANCE with no
 * arguments and reject a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCommonStateTranslatorFactory implements Factory {
  @Override
  public CommonStateTranslator get() {
    return createCommonStateTranslator();
  }

  public static DaggerDependencyFactory_CreateCommonStateTranslatorFactory create() {
    // The factory holds no state, so create() returns one shared instance. The JVM builds it the
    // first time InstanceHolder is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static CommonStateTranslator createCommonStateTranslator() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCommonStateTranslator());
  }

  public static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateCommonStateTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateCommonStateTranslatorFactory();

    private InstanceHolder() {}
  }
}
