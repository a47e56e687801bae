/*
 * Supplies the SetModalNotAvailable action from a CurrentTransferModalRepository, a
 * CurrentUserContextRepository and an InvokeModalAvailabilityCallback. create() fixes the three
 * providers. get() resolves them in that order and passes them to createSetModalNotAvailable,
 * which has DaggerDependencyFactory.INSTANCE build the action and rejects a null result.
 * SetModalNotAvailable is also one of the inputs that
 * DaggerDependencyFactory_CreateMakeDecisionFactory takes.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.InvokeModalAvailabilityCallback;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetModalNotAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateSetModalNotAvailableFactory implements Factory<SetModalNotAvailable> {
  /**
   * Final and set only by the private constructor; the three provider types are distinct, so
   * misordered arguments fail to compile.
   */
  private final javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider;

  private final javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  private final javax.inject.Provider<InvokeModalAvailabilityCallback> invokeModalAvailabilityCallbackProvider;

  private DaggerDependencyFactory_CreateSetModalNotAvailableFactory(javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<InvokeModalAvailabilityCallback> invokeModalAvailabilityCallbackProvider) {
    this.currentTransferModalRepositoryProvider = currentTransferModalRepositoryProvider;
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
    this.invokeModalAvailabilityCallbackProvider = invokeModalAvailabilityCallbackProvider;
  }

  @Override
  public SetModalNotAvailable get() {
    // No caching: every call resolves the providers again and asks DaggerDependencyFactory for
    // another SetModalNotAvailable.
    return createSetModalNotAvailable(currentTransferModalRepositoryProvider.get(), currentUserContextRepositoryProvider.get(), invokeModalAvailabilityCallbackProvider.get());
  }

  public static DaggerDependencyFactory_CreateSetModalNotAvailableFactory create(javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<InvokeModalAvailabilityCallback> invokeModalAvailabilityCallbackProvider) {
    // The new factory holds only providers, so creating it does not yet resolve any dependency.
    return new DaggerDependencyFactory_CreateSetModalNotAvailableFactory(currentTransferModalRepositoryProvider, currentUserContextRepositoryProvider, invokeModalAvailabilityCallbackProvider);
  }

  public static SetModalNotAvailable createSetModalNotAvailable(CurrentTransferModalRepository currentTransferModalRepository, CurrentUserContextRepository currentUserContextRepository, InvokeModalAvailabilityCallback invokeModalAvailabilityCallback) {
    // checkNotNullFromProvides throws a NullPointerException if DaggerDependencyFactory returns
    // null; otherwise the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSetModalNotAvailable(currentTransferModalRepository, currentUserContextRepository, invokeModalAvailabilityCallback));
  }
}
