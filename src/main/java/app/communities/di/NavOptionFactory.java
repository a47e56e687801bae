/*
 * Dagger factory for NavOption2 with no dependencies. get() asks the stored module's
 * provideNavOption for the value and throws NullPointerException if it is null.
 */
package app.communities.di;

import com.aa.swipe.nav.option.NavOption2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavOptionFactory implements Factory {
  private final CommunitiesModule module;

  public NavOptionFactory(CommunitiesModule module) {
    this.module = module;
  }

  public static NavOption2 provideNavOption(CommunitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideNavOption());
  }

  @Override
  public NavOption2 get() {
    return provideNavOption(module);
  }
}
