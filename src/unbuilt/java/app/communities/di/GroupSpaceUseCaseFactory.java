package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.GroupSpaceSource;
import com.elvodex.communities.domain.SpaceFetcher;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Builds a SpaceFetcher from a GroupSpaceSource and a GroupSpaceRepository. Both are requested
 * from separate a_2 fields on each call.
 */
public final class GroupSpaceUseCaseFactory implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<GroupSpaceSource> getGroupSpaceUseCaseProvider;

  private final a_2<GroupSpaceRepository> groupSpaceRepositoryProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  public GroupSpaceUseCaseFactory(CommunitiesModule2 module,
      a_2<GroupSpaceSource> getGroupSpaceUseCaseProvider,
      a_2<GroupSpaceRepository> groupSpaceRepositoryProvider,
      a_2<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.getGroupSpaceUseCaseProvider = getGroupSpaceUseCaseProvider;
    this.groupSpaceRepositoryProvider = groupSpaceRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The order is source, repository, dispatcher. The types differ, so a misordered call does not
   * compile.
   */
  public static SpaceFetcher provideGroupSpaceUseCase(CommunitiesModule2 instance,
      GroupSpaceSource getGroupSpaceUseCase,
      GroupSpaceRepository groupSpaceRepository, DispatcherProvider scope) {
    return d_2.c(instance.provideGroupSpaceUseCase(getGroupSpaceUseCase, groupSpaceRepository, scope));
  }

  @Override
  public SpaceFetcher get() {
    return provideGroupSpaceUseCase(module, getGroupSpaceUseCaseProvider.get(), groupSpaceRepositoryProvider.get(), scopeProvider.get());
  }
}
