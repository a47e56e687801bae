package com.aa.swipe.settings.notifications.push;

/** The activity component's injector for the push notification settings page. */
public interface PushNotificationSettingsComponent {
    void injectPushNotificationSettingsActivity(PushNotificationSettingsActivity activity);
}
