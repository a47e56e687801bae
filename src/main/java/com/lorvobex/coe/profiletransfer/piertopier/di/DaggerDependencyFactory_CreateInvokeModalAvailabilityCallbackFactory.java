/*
 * Supplies an InvokeModalAvailabilityCallback built around a
 * DecisionAvailabilityDeterminedCallbackContainer. get resolves the container provider and passes
 * the container to the static createInvokeModalAvailabilityCallback. That method asks
 * DaggerDependencyFactory.INSTANCE for the callback and throws a NullPointerException if none
 * comes back.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.InvokeModalAvailabilityCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateInvokeModalAvailabilityCallbackFactory implements Factory {
  /**
   * Keeps the provider rather than the container, so each get sees whatever container the provider
   * currently returns.
   */
  private final Provider<DecisionAvailabilityDeterminedCallbackContainer> decisionAvailabilityDeterminedCallbackContainerProvider;

  public DaggerDependencyFactory_CreateInvokeModalAvailabilityCallbackFactory(
      Provider<DecisionAvailabilityDeterminedCallbackContainer> decisionAvailabilityDeterminedCallbackContainerProvider) {
    this.decisionAvailabilityDeterminedCallbackContainerProvider = decisionAvailabilityDeterminedCallbackContainerProvider;
  }

  @Override
  public InvokeModalAvailabilityCallback get() {
    // Each call resolves the container afresh and calls the delegate again; no callback object is
    // cached here.
    return createInvokeModalAvailabilityCallback(decisionAvailabilityDeterminedCallbackContainerProvider.get());
  }

  public static DaggerDependencyFactory_CreateInvokeModalAvailabilityCallbackFactory create(
      Provider<DecisionAvailabilityDeterminedCallbackContainer> decisionAvailabilityDeterminedCallbackContainerProvider) {
    // Wraps the given provider in a new factory; no null check is made here, so a missing provider
    // surfaces only at get.
    return new DaggerDependencyFactory_CreateInvokeModalAvailabilityCallbackFactory(decisionAvailabilityDeterminedCallbackContainerProvider);
  }

  public static InvokeModalAvailabilityCallback createInvokeModalAvailabilityCallback(
      DecisionAvailabilityDeterminedCallbackContainer decisionAvailabilityDeterminedCallbackContainer) {
    // Callers that already hold the container can use this directly; a null result still fails
    // fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createInvokeModalAvailabilityCallback(decisionAvailabilityDeterminedCallbackContainer));
  }
}
