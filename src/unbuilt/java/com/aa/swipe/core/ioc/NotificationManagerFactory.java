/*
 * Supplies an Android NotificationManager by resolving the injected Context and handing it to
 * AppModule.provideNotificationManager. The static method does the same for a caller that already
 * has a Context.
 */
package com.aa.swipe.core.ioc;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Supplies the NotificationManager for the Context from contextProvider. AppModule is called
 * afresh on each get().
 */
public final class NotificationManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    public NotificationManagerFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationManager provideNotificationManager(Context context) {
        // checkNotNullFromProvides turns a null result into a NullPointerException, so get() never
        // returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManager(context));
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(this.contextProvider.get());
    }
}
