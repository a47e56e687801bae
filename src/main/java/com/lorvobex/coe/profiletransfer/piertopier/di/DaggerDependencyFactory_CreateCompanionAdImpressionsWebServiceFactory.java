/*
 * Supplies a CompanionAdImpressionsWebService to Dagger's object graph with no inputs. get() calls
 * the static createCompanionAdImpressionsWebService, which asks DaggerDependencyFactory.INSTANCE
 * for the service and throws NullPointerException if it returns null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.impressions.CompanionAdImpressionsWebService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCompanionAdImpressionsWebServiceFactory implements Factory {
  @Override
  public CompanionAdImpressionsWebService get() {
    return createCompanionAdImpressionsWebService();
  }

  public static DaggerDependencyFactory_CreateCompanionAdImpressionsWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompanionAdImpressionsWebService createCompanionAdImpressionsWebService() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCompanionAdImpressionsWebService());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call. Every
     * later call returns this same factory.
     */
    private static final DaggerDependencyFactory_CreateCompanionAdImpressionsWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateCompanionAdImpressionsWebServiceFactory();

    private InstanceHolder() {}
  }
}
