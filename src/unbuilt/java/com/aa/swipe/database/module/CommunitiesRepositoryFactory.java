package com.aa.swipe.database.module;

import com.aa.swipe.communities.repository.SpaceRepository;
import com.aa.swipe.database.SwipeDatabase;

public final class CommunitiesRepositoryFactory implements ti.e_2 {
  private final Pi.a_2<SwipeDatabase> swipeDatabaseProvider;

  public CommunitiesRepositoryFactory(Pi.a_2<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public SpaceRepository get() {
    // Asks the provider for the database on every get() call.
    return provideCommunitiesRepository(swipeDatabaseProvider.get());
  }

  /**
   * Static, so a caller that already holds a database can use it without a provider.
   */
  public static SpaceRepository provideCommunitiesRepository(SwipeDatabase swipeDatabase) {
    return ti.d_2.c(DatabaseModule.INSTANCE.provideCommunitiesRepository(swipeDatabase));
  }
}
