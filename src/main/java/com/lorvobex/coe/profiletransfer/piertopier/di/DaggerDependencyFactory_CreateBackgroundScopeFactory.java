/*
 * Supplies BackgroundCoroutineScope objects. It reads PierToPierDispatchers from a provider and
 * passes them to DaggerDependencyFactory.INSTANCE.createBackgroundScope; a null result stops with
 * NullPointerException.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateBackgroundScopeFactory implements Factory<BackgroundCoroutineScope> {
  /**
   * Kept unresolved so the dispatchers are requested only when a scope is actually needed, and
   * again for each later request.
   */
  private final javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider;

  private DaggerDependencyFactory_CreateBackgroundScopeFactory(javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider) {
    this.pierToPierDispatchersProvider = pierToPierDispatchersProvider;
  }

  @Override
  public BackgroundCoroutineScope get() {
    // Every call asks the provider afresh and then calls the static builder below.
    return createBackgroundScope(pierToPierDispatchersProvider.get());
  }

  public static DaggerDependencyFactory_CreateBackgroundScopeFactory create(javax.inject.Provider<PierToPierDispatchers> pierToPierDispatchersProvider) {
    return new DaggerDependencyFactory_CreateBackgroundScopeFactory(pierToPierDispatchersProvider);
  }

  /**
   * Static, so code that already holds the dispatchers can build a scope without going through a
   * provider.
   */
  public static BackgroundCoroutineScope createBackgroundScope(PierToPierDispatchers pierToPierDispatchers) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createBackgroundScope(pierToPierDispatchers));
  }
}
