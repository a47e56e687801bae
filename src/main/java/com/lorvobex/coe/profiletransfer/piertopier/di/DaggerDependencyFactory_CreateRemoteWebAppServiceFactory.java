/*
 * Supplies a RemoteWebAppWebService with no inputs. get and the static createRemoteWebAppService
 * both ask DaggerDependencyFactory.INSTANCE and reject a null result.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateRemoteWebAppServiceFactory implements Factory {
  @Override
  public RemoteWebAppWebService get() {
    return createRemoteWebAppService();
  }

  public static DaggerDependencyFactory_CreateRemoteWebAppServiceFactory create() {
    // The factory has no fields, so one shared instance serves every create call.
    return InstanceHolder.getInstance();
  }

  public static RemoteWebAppWebService createRemoteWebAppService() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createRemoteWebAppService());
  }

  public static final class InstanceHolder {
    /**
     * This instance is built when InstanceHolder is first initialized, on the first getInstance
     * call, so sharing it needs no locking.
     */
    private static final DaggerDependencyFactory_CreateRemoteWebAppServiceFactory INSTANCE = new DaggerDependencyFactory_CreateRemoteWebAppServiceFactory();

    private InstanceHolder() {}

    public static DaggerDependencyFactory_CreateRemoteWebAppServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
