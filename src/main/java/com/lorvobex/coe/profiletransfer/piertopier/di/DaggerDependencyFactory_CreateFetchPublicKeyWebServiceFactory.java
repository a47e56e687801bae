/*
 * Supplies a FetchPublicKeyWebService, which needs no inputs, by calling
 * DaggerDependencyFactory.INSTANCE. create() returns a single shared factory instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.publicKey.FetchPublicKeyWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFetchPublicKeyWebServiceFactory implements Factory<FetchPublicKeyWebService> {
  @Override
  public FetchPublicKeyWebService get() {
    return createFetchPublicKeyWebService();
  }

  public static DaggerDependencyFactory_CreateFetchPublicKeyWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchPublicKeyWebService createFetchPublicKeyWebService() {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFetchPublicKeyWebService());
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily, the first time create() touches InstanceHolder.
     */
    private static final DaggerDependencyFactory_CreateFetchPublicKeyWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateFetchPublicKeyWebServiceFactory();
  }
}
