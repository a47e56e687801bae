package app.communities.di;

import Sh.n4_2;
import ti.d_2;
import ti.e_2;

/**
 * Returns whatever provideDefaultSource yields, typed n4_2. Only the module is needed.
 */
public final class ExternalServiceFactory implements e_2 {
  private final CommunitiesModule module;

  public ExternalServiceFactory(CommunitiesModule module) {
    this.module = module;
  }

  public static n4_2 provideExternalService(CommunitiesModule instance) {
    return d_2.c(instance.provideDefaultSource());
  }

  @Override
  public n4_2 get() {
    return provideExternalService(module);
  }
}
