package app.communities.di;

import Sh.n4_2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns whatever provideDefaultSource yields, typed n4_2. Only the module is needed.
 */
public final class ExternalServiceFactory implements Factory {
  private final CommunitiesModule module;

  public ExternalServiceFactory(CommunitiesModule module) {
    this.module = module;
  }

  public static n4_2 provideExternalService(CommunitiesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSource());
  }

  @Override
  public n4_2 get() {
    return provideExternalService(module);
  }
}
