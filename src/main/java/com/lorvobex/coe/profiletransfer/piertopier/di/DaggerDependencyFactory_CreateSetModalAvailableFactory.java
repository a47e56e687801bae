/*
 * Supplies SetDecisionAvailable, built from a CurrentTransferModalRepository, a
 * CurrentUserContextRepository, an InvokeModalAvailabilityCallback and a
 * CurrentCompanionAdRepository. create() records providers for the four. get() resolves them in
 * that order and calls createSetModalAvailable, which asks DaggerDependencyFactory.INSTANCE to
 * build the action and fails on null. The methods are named for SetModalAvailable, but the type
 * bound and returned is SetDecisionAvailable, so injection points request SetDecisionAvailable.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.InvokeModalAvailabilityCallback;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetDecisionAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateSetModalAvailableFactory implements Factory<SetDecisionAvailable> {
  /**
   * The first three dependencies match those of
   * DaggerDependencyFactory_CreateSetModalNotAvailableFactory; the companion ad repository
   * provider is the only extra input.
   */
  private final javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider;

  private final javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  /**
   * Kept as a provider so the callback action is obtained on each get() call, not captured when
   * create() runs.
   */
  private final javax.inject.Provider<InvokeModalAvailabilityCallback> invokeModalAvailabilityCallbackProvider;

  private final javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider;

  private DaggerDependencyFactory_CreateSetModalAvailableFactory(javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<InvokeModalAvailabilityCallback> invokeModalAvailabilityCallbackProvider, javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider) {
    this.currentTransferModalRepositoryProvider = currentTransferModalRepositoryProvider;
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
    this.invokeModalAvailabilityCallbackProvider = invokeModalAvailabilityCallbackProvider;
    this.currentCompanionAdRepositoryProvider = currentCompanionAdRepositoryProvider;
  }

  @Override
  public SetDecisionAvailable get() {
    // Every call resolves all four providers again, in field order, before anything is
    // constructed; a failure in any one of them aborts the whole call.
    return createSetModalAvailable(currentTransferModalRepositoryProvider.get(), currentUserContextRepositoryProvider.get(), invokeModalAvailabilityCallbackProvider.get(), currentCompanionAdRepositoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateSetModalAvailableFactory create(javax.inject.Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider, javax.inject.Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider, javax.inject.Provider<InvokeModalAvailabilityCallback> invokeModalAvailabilityCallbackProvider, javax.inject.Provider<CurrentCompanionAdRepository> currentCompanionAdRepositoryProvider) {
    // This is the only entry point, since the constructor is private; providers are stored as
    // given, with no null check.
    return new DaggerDependencyFactory_CreateSetModalAvailableFactory(currentTransferModalRepositoryProvider, currentUserContextRepositoryProvider, invokeModalAvailabilityCallbackProvider, currentCompanionAdRepositoryProvider);
  }

  public static SetDecisionAvailable createSetModalAvailable(CurrentTransferModalRepository currentTransferModalRepository, CurrentUserContextRepository currentUserContextRepository, InvokeModalAvailabilityCallback invokeModalAvailabilityCallback, CurrentCompanionAdRepository currentCompanionAdRepository) {
    // A null from DaggerDependencyFactory.INSTANCE.createSetModalAvailable becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createSetModalAvailable(currentTransferModalRepository, currentUserContextRepository, invokeModalAvailabilityCallback, currentCompanionAdRepository));
  }
}
