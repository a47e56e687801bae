package com.aa.swipe.network.di.okhttp;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.logging.Logger;

/**
 * Each get() resolves the logger and passes it to OkHttpModule through the static creator.
 */
public final class LoggerInterceptorFactory implements Factory<Fj.a_2> {
  private final Provider<Logger> loggerProvider;

  public LoggerInterceptorFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Fj.a_2 get() {
    return createLoggerInterceptor(loggerProvider.get());
  }

  public static Fj.a_2 createLoggerInterceptor(Logger logger) {
    return ti.d_2.c(OkHttpModule.INSTANCE.provideLoggerInterceptor(logger));
  }
}
