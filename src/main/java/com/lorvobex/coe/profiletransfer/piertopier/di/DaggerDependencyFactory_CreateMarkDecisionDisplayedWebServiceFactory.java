/*
 * Supplies MarkDecisionDisplayedWebService, which needs no inputs, so one stateless factory
 * instance serves every caller.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.markDecisionDisplayed.MarkDecisionDisplayedWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateMarkDecisionDisplayedWebServiceFactory implements Factory<MarkDecisionDisplayedWebService> {
  @Override
  public MarkDecisionDisplayedWebService get() {
    return createMarkDecisionDisplayedWebService();
  }

  public static DaggerDependencyFactory_CreateMarkDecisionDisplayedWebServiceFactory create() {
    // Always returns the same factory from InstanceHolder; the JVM creates it lazily, exactly
    // once, the first time the holder class is used.
    return InstanceHolder.INSTANCE;
  }

  public static MarkDecisionDisplayedWebService createMarkDecisionDisplayedWebService() {
    // A null from the DaggerDependencyFactory method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createMarkDecisionDisplayedWebService());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateMarkDecisionDisplayedWebServiceFactory INSTANCE = new DaggerDependencyFactory_CreateMarkDecisionDisplayedWebServiceFactory();
  }
}
