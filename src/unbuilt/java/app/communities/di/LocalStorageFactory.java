package app.communities.di;

import logging.Logger;
import ti.d_2;
import ti.e_2;

/**
 * The module method is provideLogger, so the Logger it returns is what this factory supplies.
 */
public final class LocalStorageFactory implements e_2 {
  private final CommunitiesModule2 module;

  public LocalStorageFactory(CommunitiesModule2 module) {
    this.module = module;
  }

  public static Logger provideLocalStorage(CommunitiesModule2 instance) {
    return d_2.c(instance.provideLogger());
  }

  @Override
  public Logger get() {
    return provideLocalStorage(module);
  }
}
