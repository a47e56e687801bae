package com.aa.swipe.notify

import android.app.Notification
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Posts and cancels this app's notifications and owns the post-notification permission flow. A
 * null tag with an id addresses the same notification as the id-only overloads. Permission
 * registration must happen early in the activity lifecycle; the returned launcher is what later
 * triggers the request.
 */
interface NotificationClient {
    /**
     * Creates a notification for the given ID.
     *
     * @param notifyId the ID for the notification.
     * @param notification the notification to post
     */
    fun notify(notifyId: Int, notification: Notification)

    /**
     * Require registration of the post notification permission request EARLY in an activity lifecycle.
     * Use this method to accomplish that for the notification related behaviours.
     *
     * @param activity activity from which this is called
     * @param lifecycleOwner where requested
     */
    fun requestPostNotificationPermission(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner
    ): NotifyClientLauncher

    /**
     * Cancel all created notifications.
     */
    fun cancelAll()

    /***
     *
     * @param tag tag for the notification to be canceled
     * @param notifyId associated id for the notification to be canceled
     */

    fun cancel(tag: String?, notifyId: Int)

    /**
     * Check if app can post notifications
     *
     * @param context current context
     *
     * @return True if the app can post notification, boolean
     */
    fun canPostNotifications(context: Context): Boolean

    /**
     *
     * Create a notification for the given tag and ID.
     *
     * @param tag tag for the notification to be created
     * @param notifyId associated id for the notification to be created
     * @param notification actual notification object
     */

    fun notify(tag: String?, notifyId: Int, notification: Notification)

    /**
     * Cancel notifications associated with the given channels
     * @param channelId all of the channels for which you want to cancel all notifications
     */
    fun cancelChannels(vararg channelId: String)
}
