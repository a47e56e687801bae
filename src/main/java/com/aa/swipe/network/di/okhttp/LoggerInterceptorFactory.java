/*
 * Supplies OkHttp's HttpLoggingInterceptor by handing a Logger from its provider to OkHttpModule.
 * get() delegates to the static method, so callers that already hold a Logger get the same null
 * check.
 */
package com.aa.swipe.network.di.okhttp;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.logging.Logger;

public final class LoggerInterceptorFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final Provider<Logger> loggerProvider;

  /**
   * The Logger provider is kept unresolved here and is read once per get() call.
   */
  public LoggerInterceptorFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return createLoggerInterceptor(loggerProvider.get());
  }

  public static okhttp3.logging.HttpLoggingInterceptor createLoggerInterceptor(Logger logger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideLoggerInterceptor(logger));
  }
}
