/*
 * Supplies the OkHttp ConnectionPool built by OkHttpModule; get() takes no inputs and defers to
 * the static method, which fails fast on a null result.
 */
package com.aa.swipe.network.di.okhttp;

import dagger.internal.Factory;
import okhttp3.ConnectionPool;

public final class ClientConfigFactory implements Factory<ConnectionPool> {
  @Override
  public ConnectionPool get() {
    return createClientConfig();
  }

  public static ConnectionPool createClientConfig() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideClientConfig());
  }
}
