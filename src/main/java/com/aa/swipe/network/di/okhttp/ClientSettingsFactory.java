/*
 * Supplies the OkHttp Dispatcher built by OkHttpModule; get() defers to the static method, so both
 * paths apply the same null check.
 */
package com.aa.swipe.network.di.okhttp;

import dagger.internal.Factory;
import okhttp3.Dispatcher;

public final class ClientSettingsFactory implements Factory<Dispatcher> {
  @Override
  public Dispatcher get() {
    return createClientSettings();
  }

  public static Dispatcher createClientSettings() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideClientSettings());
  }
}
