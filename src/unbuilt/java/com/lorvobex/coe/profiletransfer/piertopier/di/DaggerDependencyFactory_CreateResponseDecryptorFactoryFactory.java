package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory;

import ti.d_2;
import ti.e_2;

/**
 * Has no dependencies, and create() always returns the shared InstanceHolder instance.
 */
public final class DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory implements e_2 {
  @Override
  public ResponseDecryptorFactory get() {
    return createResponseDecryptorFactory();
  }

  public static DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ResponseDecryptorFactory createResponseDecryptorFactory() {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createResponseDecryptorFactory());
  }

  /**
   * INSTANCE is built once, when getInstance() first triggers this class's initialization. The JVM
   * runs that step only once.
   */
  public static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory();

    private InstanceHolder() {}

    public static DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
