package com.aa.swipe.capturenotification.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class NotificationFactory implements hi.a_2<CaptureNotificationFragment> {
    private final Pi.a_2<UserIdProvider> userIdProvider;

    private final Pi.a_2<com.aa.swipe.notify.NotificationClient> notifyClientProvider;

    public NotificationFactory(Pi.a_2<UserIdProvider> userIdProvider,
                               Pi.a_2<com.aa.swipe.notify.NotificationClient> notifyClientProvider) {
        this.userIdProvider = userIdProvider;
        this.notifyClientProvider = notifyClientProvider;
    }

    /**
     * Assigns the field directly with no null check. A second call replaces the client already
     * set, and a null argument is stored as is.
     */
    public static void injectNotifyClient(CaptureNotificationFragment instance,
                                          com.aa.swipe.notify.NotificationClient notifyClient) {
        instance.notifyClient = notifyClient;
    }
}
