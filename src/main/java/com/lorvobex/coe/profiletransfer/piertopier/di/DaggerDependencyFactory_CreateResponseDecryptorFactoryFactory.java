/*
 * Supplies a ResponseDecryptorFactory with no inputs. One shared factory instance serves every
 * create call. get delegates to the static createResponseDecryptorFactory, which asks
 * DaggerDependencyFactory.INSTANCE and rejects a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory implements Factory {
  @Override
  public ResponseDecryptorFactory get() {
    // Nothing is cached here, and each call reaches DaggerDependencyFactory anew.
    return createResponseDecryptorFactory();
  }

  public static DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory create() {
    // The factory has no fields, so every caller receives the same shared instance.
    return InstanceHolder.getInstance();
  }

  public static ResponseDecryptorFactory createResponseDecryptorFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createResponseDecryptorFactory());
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers building this instance until getInstance is first called.
     */
    private static final DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory();

    private InstanceHolder() {}

    public static DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
