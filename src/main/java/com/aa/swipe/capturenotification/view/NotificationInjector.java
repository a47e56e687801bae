/*
 * Declares the single call that injects a CaptureNotificationFragment.
 */
package com.aa.swipe.capturenotification.view;

public interface NotificationInjector {

    void injectNotification(CaptureNotificationFragment fragment);
}
