/*
 * Supplies a CheckEnabled action from an EnabledStateRepository and a CaptureContext action. Each
 * get() resolves both providers in that order and passes them to
 * DaggerDependencyFactory.INSTANCE.createCheckEnabled, which must not return null. CaptureContext
 * itself needs CheckIfDecisionExists, so building one CheckEnabled can pull in that action too.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureContext;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCheckEnabledFactory implements Factory<CheckEnabled> {
  /**
   * Resolved afresh on every get(); the provider's binding decides reuse.
   */
  private final javax.inject.Provider<EnabledStateRepository> enabledStateRepositoryProvider;

  /**
   * Resolving this builds CaptureContext and its inputs before CheckEnabled is created.
   */
  private final javax.inject.Provider<CaptureContext> captureContextProvider;

  private DaggerDependencyFactory_CreateCheckEnabledFactory(javax.inject.Provider<EnabledStateRepository> enabledStateRepositoryProvider, javax.inject.Provider<CaptureContext> captureContextProvider) {
    this.enabledStateRepositoryProvider = enabledStateRepositoryProvider;
    this.captureContextProvider = captureContextProvider;
  }

  @Override
  public CheckEnabled get() {
    // The enabled-state repository is resolved first. A failure there means the context chain is
    // never touched.
    return createCheckEnabled(enabledStateRepositoryProvider.get(), captureContextProvider.get());
  }

  public static DaggerDependencyFactory_CreateCheckEnabledFactory create(javax.inject.Provider<EnabledStateRepository> enabledStateRepositoryProvider, javax.inject.Provider<CaptureContext> captureContextProvider) {
    return new DaggerDependencyFactory_CreateCheckEnabledFactory(enabledStateRepositoryProvider, captureContextProvider);
  }

  /**
   * Static builder for direct use; a null from the factory method raises NullPointerException.
   */
  public static CheckEnabled createCheckEnabled(EnabledStateRepository enabledStateRepository, CaptureContext captureContext) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCheckEnabled(enabledStateRepository, captureContext));
  }
}
