/*
 * Supplies a CompanionAdDisplayController to Dagger's object graph. It holds sources for three
 * companion ad use cases: the mark-displayed use case, the impression use case and the
 * availability use case. get() resolves one value from each and passes them to the static
 * createCompanionAdDisplayController. That method hands construction to
 * DaggerDependencyFactory.INSTANCE and turns a null result into a NullPointerException. create()
 * and the constructor only store the sources.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.CompanionAdDisplayController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdAvailabilityUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdImpressionUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.MarkCompanionAdDisplayedUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateCompanionAdDisplayControllerFactory implements Factory {
  private final javax.inject.Provider<MarkCompanionAdDisplayedUseCase> markCompanionAdDisplayedUseCaseProvider;

  private final javax.inject.Provider<CompanionAdImpressionUseCase> companionAdImpressionUseCaseProvider;

  private final javax.inject.Provider<CompanionAdAvailabilityUseCase> companionAdAvailabilityUseCaseProvider;

  public DaggerDependencyFactory_CreateCompanionAdDisplayControllerFactory(
      javax.inject.Provider<MarkCompanionAdDisplayedUseCase> markCompanionAdDisplayedUseCaseProvider,
      javax.inject.Provider<CompanionAdImpressionUseCase> companionAdImpressionUseCaseProvider,
      javax.inject.Provider<CompanionAdAvailabilityUseCase> companionAdAvailabilityUseCaseProvider) {
    this.markCompanionAdDisplayedUseCaseProvider = markCompanionAdDisplayedUseCaseProvider;
    this.companionAdImpressionUseCaseProvider = companionAdImpressionUseCaseProvider;
    this.companionAdAvailabilityUseCaseProvider = companionAdAvailabilityUseCaseProvider;
  }

  @Override
  public CompanionAdDisplayController get() {
    // Resolves the three use cases in declaration order. Each get() on this factory resolves them
    // again rather than reusing earlier values, so sharing depends on how the sources are scoped.
    return createCompanionAdDisplayController(markCompanionAdDisplayedUseCaseProvider.get(), companionAdImpressionUseCaseProvider.get(), companionAdAvailabilityUseCaseProvider.get());
  }

  public static DaggerDependencyFactory_CreateCompanionAdDisplayControllerFactory create(
      javax.inject.Provider<MarkCompanionAdDisplayedUseCase> markCompanionAdDisplayedUseCaseProvider,
      javax.inject.Provider<CompanionAdImpressionUseCase> companionAdImpressionUseCaseProvider,
      javax.inject.Provider<CompanionAdAvailabilityUseCase> companionAdAvailabilityUseCaseProvider) {
    // Same result as the constructor: a new factory holding the three sources, none of them
    // resolved yet.
    return new DaggerDependencyFactory_CreateCompanionAdDisplayControllerFactory(markCompanionAdDisplayedUseCaseProvider, companionAdImpressionUseCaseProvider, companionAdAvailabilityUseCaseProvider);
  }

  /**
   * Static path that takes ready instances instead of sources. They are forwarded unchanged to
   * DaggerDependencyFactory.INSTANCE, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CompanionAdDisplayController createCompanionAdDisplayController(
      MarkCompanionAdDisplayedUseCase markCompanionAdDisplayedUseCase,
      CompanionAdImpressionUseCase companionAdImpressionUseCase,
      CompanionAdAvailabilityUseCase companionAdAvailabilityUseCase) {
    // The use cases reach DaggerDependencyFactory.INSTANCE in parameter-list order. Their types
    // all differ, so reordering them would be a compile error.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCompanionAdDisplayController(markCompanionAdDisplayedUseCase, companionAdImpressionUseCase, companionAdAvailabilityUseCase));
  }
}
