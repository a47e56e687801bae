/*
 * Supplies the Logger by calling CommunitiesModule2.provideLogger with no other inputs.
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.communities.di;

import app.logging3.Logger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LocalStorageFactory implements Factory {
  private final CommunitiesModule2 module;

  public LocalStorageFactory(CommunitiesModule2 module) {
    this.module = module;
  }

  public static Logger provideLocalStorage(CommunitiesModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }

  @Override
  public Logger get() {
    return provideLocalStorage(module);
  }
}
