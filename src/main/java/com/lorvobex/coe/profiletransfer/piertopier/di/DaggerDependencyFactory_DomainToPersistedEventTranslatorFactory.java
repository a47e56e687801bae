/*
 * Supplies DomainToPersistedEventTranslator objects from the module method
 * domainToPersistedEventTranslator. The factory needs nothing and holds nothing, so create returns
 * a single shared instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.device.DomainToPersistedEventTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_DomainToPersistedEventTranslatorFactory implements Factory<DomainToPersistedEventTranslator> {
  @Override
  public DomainToPersistedEventTranslator get() {
    return domainToPersistedEventTranslator();
  }

  public static DaggerDependencyFactory_DomainToPersistedEventTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module on every use and throws NullPointerException if it yields null.
   */
  public static DomainToPersistedEventTranslator domainToPersistedEventTranslator() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.domainToPersistedEventTranslator());
  }

  /**
   * Created lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_DomainToPersistedEventTranslatorFactory INSTANCE = new DaggerDependencyFactory_DomainToPersistedEventTranslatorFactory();
  }
}
