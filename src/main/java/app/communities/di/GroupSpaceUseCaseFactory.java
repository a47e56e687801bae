/*
 * Supplies a SpaceFetcher via CommunitiesModule2.provideGroupSpaceUseCase, combining a
 * GroupSpaceSource with a GroupSpaceRepository and a DispatcherProvider. The constructor stores
 * three providers. get() resolves them and hands them, with the module, to the static
 * provideGroupSpaceUseCase, which makes the module call and the null check.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.GroupSpaceSource;
import com.elvodex.communities.domain.SpaceFetcher;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds a SpaceFetcher from a GroupSpaceSource and a GroupSpaceRepository. Both are requested
 * from separate Provider fields on each call.
 */
public final class GroupSpaceUseCaseFactory implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<GroupSpaceSource> getGroupSpaceUseCaseProvider;

  private final Provider<GroupSpaceRepository> groupSpaceRepositoryProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public GroupSpaceUseCaseFactory(CommunitiesModule2 module,
      Provider<GroupSpaceSource> getGroupSpaceUseCaseProvider,
      Provider<GroupSpaceRepository> groupSpaceRepositoryProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.getGroupSpaceUseCaseProvider = getGroupSpaceUseCaseProvider;
    this.groupSpaceRepositoryProvider = groupSpaceRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Static and stateless, so a caller holding all three values can build a SpaceFetcher without
   * the providers. A null module result throws NullPointerException.
   */
  public static SpaceFetcher provideGroupSpaceUseCase(CommunitiesModule2 instance,
      GroupSpaceSource getGroupSpaceUseCase,
      GroupSpaceRepository groupSpaceRepository, DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupSpaceUseCase(getGroupSpaceUseCase, groupSpaceRepository, scope));
  }

  @Override
  public SpaceFetcher get() {
    // The scope provider is resolved last, after the two space inputs.
    return provideGroupSpaceUseCase(module, getGroupSpaceUseCaseProvider.get(), groupSpaceRepositoryProvider.get(), scopeProvider.get());
  }
}
