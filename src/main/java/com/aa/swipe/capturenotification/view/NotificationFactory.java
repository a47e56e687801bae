/*
 * Fills the injected field of CaptureNotificationFragment. injectMembers takes a
 * NotificationClient from its provider on each call and stores it through the static
 * injectNotifyClient. Other code can also call that helper directly with a ready client.
 */
package com.aa.swipe.capturenotification.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class NotificationFactory implements dagger.MembersInjector<CaptureNotificationFragment> {
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<com.aa.swipe.notify.NotificationClient> notifyClientProvider;

    public NotificationFactory(javax.inject.Provider<UserIdProvider> userIdProvider,
                               javax.inject.Provider<com.aa.swipe.notify.NotificationClient> notifyClientProvider) {
        this.userIdProvider = userIdProvider;
        this.notifyClientProvider = notifyClientProvider;
    }

    @Override
    public void injectMembers(CaptureNotificationFragment instance) {
        injectNotifyClient(instance, notifyClientProvider.get());
    }

    public static void injectNotifyClient(CaptureNotificationFragment instance,
                                          com.aa.swipe.notify.NotificationClient notifyClient) {
        // Assigns the field directly, so notifyClient must stay visible to this package and cannot
        // be private.
        instance.notifyClient = notifyClient;
    }
}
