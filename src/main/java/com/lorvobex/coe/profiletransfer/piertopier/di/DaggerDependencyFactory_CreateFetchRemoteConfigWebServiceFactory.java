/*
 * Supplies a FetchRemoteConfigWebService, which takes no inputs, by delegating to
 * DaggerDependencyFactory.INSTANCE. create() always hands back the same factory object.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig.FetchRemoteConfigWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFetchRemoteConfigWebServiceFactory implements Factory<FetchRemoteConfigWebService> {
  @Override
  public FetchRemoteConfigWebService get() {
    // Each get() calls the provider method again. Any reuse of the web service is decided inside
    // DaggerDependencyFactory, not here.
    return createFetchRemoteConfigWebService();
  }

  public static DaggerDependencyFactory_CreateFetchRemoteConfigWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchRemoteConfigWebService createFetchRemoteConfigWebService() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFetchRemoteConfigWebService());
  }

  private static final class InstanceHolder {
    /**
     * Built by the JVM once, on first use.
     */
    private static final DaggerDependencyFactory_CreateFetchRemoteConfigWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateFetchRemoteConfigWebServiceFactory();
  }
}
