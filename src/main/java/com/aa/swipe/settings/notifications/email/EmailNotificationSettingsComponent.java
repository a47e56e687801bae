package com.aa.swipe.settings.notifications.email;

/** The activity component's injector for the email notification settings page. */
public interface EmailNotificationSettingsComponent {
    void injectEmailNotificationSettingsActivity(EmailNotificationSettingsActivity activity);
}
