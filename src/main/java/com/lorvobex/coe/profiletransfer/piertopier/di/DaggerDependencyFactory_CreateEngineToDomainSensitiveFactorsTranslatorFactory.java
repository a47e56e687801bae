/*
 * Gives the injection graph the EngineToDomainSensitiveFactorsTranslator built by
 * DaggerDependencyFactory.INSTANCE; it needs no inputs, so create() returns one shared factory.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainSensitiveFactorsTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateEngineToDomainSensitiveFactorsTranslatorFactory implements Factory<EngineToDomainSensitiveFactorsTranslator> {
  @Override
  public EngineToDomainSensitiveFactorsTranslator get() {
    return createEngineToDomainSensitiveFactorsTranslator();
  }

  public static DaggerDependencyFactory_CreateEngineToDomainSensitiveFactorsTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EngineToDomainSensitiveFactorsTranslator createEngineToDomainSensitiveFactorsTranslator() {
    // A null from the provides method raises NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createEngineToDomainSensitiveFactorsTranslator());
  }

  /**
   * Created on first access to this holder, which the JVM initializes only once.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateEngineToDomainSensitiveFactorsTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateEngineToDomainSensitiveFactorsTranslatorFactory();
  }
}
