/*
 * Builds a NotificationHelper from a Context, a DispatcherProvider and the system
 * NotificationManager. get() reads each provider once per call and passes the three values, in
 * that order, to the static method. That method delegates to
 * NotificationClientFactory.INSTANCE.createClient and throws if the result is null.
 */
package com.aa.swipe.notify;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.dispatchers.DispatcherProvider;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> scopeManagerProvider;

  private final Provider<NotificationManager> managerProvider;

  /**
   * Only stores the providers; none is resolved until get() runs.
   */
  public NotificationHelperFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> scopeManagerProvider,
      Provider<NotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationHelper get() {
    return createNotificationHelper(contextProvider.get(), scopeManagerProvider.get(), managerProvider.get());
  }

  public static NotificationHelper createNotificationHelper(Context context,
      DispatcherProvider scopeManager, NotificationManager manager) {
    // checkNotNullFromProvides turns a null from createClient into an immediate failure here
    // instead of a null NotificationHelper.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationClientFactory.INSTANCE.createClient(context, scopeManager, manager));
  }
}
