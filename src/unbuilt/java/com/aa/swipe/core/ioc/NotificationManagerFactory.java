package com.aa.swipe.core.ioc;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Supplies the NotificationManager for the Context from contextProvider. AppModule is called
 * afresh on each get().
 */
public final class NotificationManagerFactory implements ti.e_2 {
    private final Pi.a_2<Context> contextProvider;

    public NotificationManagerFactory(Pi.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationManager provideNotificationManager(Context context) {
        return ti.d_2.c(AppModule.INSTANCE.provideNotificationManager(context));
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(this.contextProvider.get());
    }
}
