/*
 * Builds a HandleDisplayedModalUseCase from seven dependencies: five repositories, a
 * BackgroundCoroutineScope and a PresentationSourceRepository. An instance is made through create
 * or the constructor and keeps one provider per dependency. Each get resolves all seven providers
 * and passes the results to the static createHandleDisplayedModalUseCase. That method delegates
 * construction to DaggerDependencyFactory.INSTANCE and rejects a null result. Code that already
 * holds the seven dependencies can call the static method directly and skip the providers.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.MarkDecisionDisplayedRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleDisplayedModalUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can use it wherever a Provider of the use case is
 * expected; its only state is the seven providers, which are set once in the constructor and never
 * reassigned.
 */
public final class DaggerDependencyFactory_CreateHandleDisplayedModalUseCaseFactory implements Factory {
  /**
   * Providers are stored rather than their values, so each dependency is looked up again on every
   * get; whether that yields a fresh or a shared object depends on how the provider was bound, not
   * on this class.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

  private final Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider;

  private final Provider<MarkDecisionDisplayedRepository> markDecisionDisplayedRepositoryProvider;

  private final Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider;

  private final Provider<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider;

  private final Provider<PresentationSourceRepository> presentationSourceRepositoryProvider;

  /**
   * Takes the providers in the same order as the static creation method's parameters; none of them
   * is checked for null here, so a null provider only shows up as a NullPointerException at the
   * first get.
   */
  public DaggerDependencyFactory_CreateHandleDisplayedModalUseCaseFactory(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider,
      Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider,
      Provider<MarkDecisionDisplayedRepository> markDecisionDisplayedRepositoryProvider,
      Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider,
      Provider<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider,
      Provider<PresentationSourceRepository> presentationSourceRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.currentUserContextRepositoryProvider = currentUserContextRepositoryProvider;
    this.currentTransferModalRepositoryProvider = currentTransferModalRepositoryProvider;
    this.markDecisionDisplayedRepositoryProvider = markDecisionDisplayedRepositoryProvider;
    this.backgroundCoroutineScopeProvider = backgroundCoroutineScopeProvider;
    this.displayedTransferModalsRepositoryProvider = displayedTransferModalsRepositoryProvider;
    this.presentationSourceRepositoryProvider = presentationSourceRepositoryProvider;
  }

  @Override
  public HandleDisplayedModalUseCase get() {
    // Java evaluates the seven provider calls left to right before the static method runs, so if
    // any provider throws, construction stops before DaggerDependencyFactory is reached; this
    // class keeps no copy of the result, and each get delegates again.
    return createHandleDisplayedModalUseCase(accessTokenRepositoryProvider.get(), currentUserContextRepositoryProvider.get(), currentTransferModalRepositoryProvider.get(), markDecisionDisplayedRepositoryProvider.get(), backgroundCoroutineScopeProvider.get(), displayedTransferModalsRepositoryProvider.get(), presentationSourceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching of its own, so two calls return two
   * distinct factories wrapping the same providers.
   */
  public static DaggerDependencyFactory_CreateHandleDisplayedModalUseCaseFactory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider,
      Provider<CurrentTransferModalRepository> currentTransferModalRepositoryProvider,
      Provider<MarkDecisionDisplayedRepository> markDecisionDisplayedRepositoryProvider,
      Provider<BackgroundCoroutineScope> backgroundCoroutineScopeProvider,
      Provider<DisplayedTransferModalsRepository> displayedTransferModalsRepositoryProvider,
      Provider<PresentationSourceRepository> presentationSourceRepositoryProvider) {
    return new DaggerDependencyFactory_CreateHandleDisplayedModalUseCaseFactory(accessTokenRepositoryProvider, currentUserContextRepositoryProvider, currentTransferModalRepositoryProvider, markDecisionDisplayedRepositoryProvider, backgroundCoroutineScopeProvider, displayedTransferModalsRepositoryProvider, presentationSourceRepositoryProvider);
  }

  public static HandleDisplayedModalUseCase createHandleDisplayedModalUseCase(
      AccessTokenRepository accessTokenRepository,
      CurrentUserContextRepository currentUserContextRepository,
      CurrentTransferModalRepository currentTransferModalRepository,
      MarkDecisionDisplayedRepository markDecisionDisplayedRepository,
      BackgroundCoroutineScope backgroundCoroutineScope,
      DisplayedTransferModalsRepository displayedTransferModalsRepository,
      PresentationSourceRepository presentationSourceRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the delegated method returns
    // null, so get never hands a null use case to its caller; a non-null result passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createHandleDisplayedModalUseCase(accessTokenRepository, currentUserContextRepository, currentTransferModalRepository, markDecisionDisplayedRepository, backgroundCoroutineScope, displayedTransferModalsRepository, presentationSourceRepository));
  }
}
