/*
 * Produces a GroupSpaceSource. get() fetches a GroupSpaceRepository, a SpaceRepository and a
 * DispatcherProvider and forwards them, with the stored module, to provideGetGroupSpaceUseCase.
 * The static helper adds a null check on the module's result, so get() either returns a value or
 * throws.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.GroupSpaceSource;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import com.aa.swipe.communities.repositories.SpaceRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GroupSpaceSource from CommunitiesModule2.provideGetGroupSpaceUseCase. It holds
 * providers rather than instances, so dependencies are looked up only when get() runs.
 */
public final class GroupSpaceListUseCaseFactory implements Factory<GroupSpaceSource> {
  private final CommunitiesModule2 module;

  private final Provider<GroupSpaceRepository> groupSpaceListRepositoryProvider;

  /**
   * Resolved between the group-space repository and the dispatcher on each get() call.
   */
  private final Provider<SpaceRepository> activeCounterRepositoryProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public GroupSpaceListUseCaseFactory(CommunitiesModule2 module,
      Provider<GroupSpaceRepository> groupSpaceListRepositoryProvider,
      Provider<SpaceRepository> activeCounterRepositoryProvider,
      Provider<DispatcherProvider> scopeProvider) {
    // Assignments only; no provider is called until get(), so building this factory has no side
    // effects on the dependencies.
    this.module = module;
    this.groupSpaceListRepositoryProvider = groupSpaceListRepositoryProvider;
    this.activeCounterRepositoryProvider = activeCounterRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GroupSpaceSource get() {
    return provideGetGroupSpaceUseCase(module, groupSpaceListRepositoryProvider.get(), activeCounterRepositoryProvider.get(), scopeProvider.get());
  }

  public static GroupSpaceSource provideGetGroupSpaceUseCase(CommunitiesModule2 instance,
      GroupSpaceRepository groupSpaceListRepository, SpaceRepository activeCounterRepository,
      DispatcherProvider scope) {
    // Callers holding the three values can call this directly; the module result still goes
    // through the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideGetGroupSpaceUseCase(groupSpaceListRepository, activeCounterRepository, scope));
  }
}
