/*
 * Builds a SpaceRepository from the SwipeDatabase for Dagger. get fetches a database from its
 * provider on every call and passes it to the static method, which delegates to DatabaseModule's
 * singleton.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.communities.repository.SpaceRepository;
import com.aa.swipe.database.SwipeDatabase;

public final class CommunitiesRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider;

  public CommunitiesRepositoryFactory(javax.inject.Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public SpaceRepository get() {
    return provideCommunitiesRepository(swipeDatabaseProvider.get());
  }

  public static SpaceRepository provideCommunitiesRepository(SwipeDatabase swipeDatabase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommunitiesRepository(swipeDatabase));
  }
}
