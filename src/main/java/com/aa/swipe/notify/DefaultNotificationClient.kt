/*
 * Wraps a NotificationManager so that posting and cancelling notifications go straight to it,
 * while channel creation waits until posting is allowed. Requesting the permission does one of two
 * things. Below API 33 it starts channel setup at once. Otherwise it registers a result callback
 * that starts setup only when the user grants the permission. Setup runs
 * ensureNotificationChannels in a coroutine on computeScope, and subclasses add channels by
 * overriding that method and calling super first.
 */
package com.aa.swipe.notify

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.contract.ActivityResultContracts
import com.aa.swipe.R
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch

@Suppress("PropertyName")
open class DefaultNotificationClient constructor(
    private val context: Context,
    private val scopeManager: DispatcherProvider,
    private val manager: NotificationManager
) : NotificationClient {

    final override fun notify(notifyId: Int, notification: Notification) = manager.notify(notifyId, notification)

    /**
     * Only registers the permission launcher under a fixed key and wraps it. Nothing here shows
     * the permission dialog, so the caller must launch the returned launcher.
     */
    final override fun requestPostNotificationPermission(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner
    ): NotifyClientLauncher = if (isBelowApi33()) {
        // Below API 33 no runtime permission is needed, so the channels are set up right away
        launchChannelSetup()
        // A null launcher stands for no permission request at all on these versions.
        ActivityPermissionRequest(null)
    } else {
        // AndroidX requires registering against a LifecycleOwner before it reaches STARTED,
        // otherwise it throws. If the user denies, the callback does nothing and no channels are
        // created.
        ActivityPermissionRequest(
            activity.activityResultRegistry.register(
                notificationPermCheckKey,
                lifecycleOwner,
                ActivityResultContracts.RequestPermission(),
                { isGranted -> if (isGranted) launchChannelSetup() }
            )
        )
    }

    final override fun cancelAll() = manager.cancelAll()

    /**
     * Unlike the other delegates this one is open; a null tag matches notifications posted without
     * a tag.
     */
    override fun cancel(tag: String?, notifyId: Int) = manager.cancel(tag, notifyId)

    /**
     * Creates four channels. Nothing in the body suspends, and within this code it runs from the
     * coroutine in launchChannelSetup.
     */
    open suspend fun ensureNotificationChannels() {
        // setup general notification channel
        manager.createNotificationChannel(
            NotificationChannel(
                "defaultNotificationChannel",
                getString(R.string.general_aa_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description =
                    getString(R.string.notification_channel_base) + " " + getString(R.string.general_aa_notification_channel)
                setShowBadge(false)
            }
        )

        // setup message notification channel
        manager.createNotificationChannel(
            NotificationChannel(
                "messagesNotificationChannel",
                getString(R.string.messages_aa_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description =
                    getString(R.string.notification_channel_base) + " " + getString(R.string.messages_aa_notification_channel)
                // Messages and promotion channels show badges; the general and badge channels do
                // not.
                setShowBadge(true)
            }
        )

        // setup promotion notification channel
        manager.createNotificationChannel(
            NotificationChannel(
                "promotionNotificationChannel",
                getString(R.string.promotion_aa_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description =
                    getString(R.string.notification_channel_base) + " " + getString(R.string.promotion_aa_notification_channel)
                setShowBadge(true)
            }
        )

        // low importance notification channel for unread message badges
        manager.createNotificationChannel(
            NotificationChannel(
                "badgeNotificationChannel",
                getString(R.string.badge_notification_channel),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description =
                    getString(R.string.notification_channel_base) + " " + getString(R.string.badge_notification_channel)
                setShowBadge(false)
                // Low importance already plays no sound; clearing the pattern and disabling
                // vibration keeps this badge-only channel from buzzing.
                vibrationPattern = null
                enableVibration(false)
            }
        )
    }

    /**
     * Matches active notifications whose channel id is one of the arguments and cancels each by id
     * without a tag. With no arguments nothing matches, so nothing is cancelled.
     */
    final override fun cancelChannels(vararg channelId: String) {
        getActiveNotificationList().filter { it.notification.channelId in channelId }
            .forEach { manager.cancel(it.id) }
    }

    /**
     * Copies the manager's current active notifications into a new list.
     */
    fun getActiveNotificationList(): List<StatusBarNotification> =
        manager.activeNotifications.toList()

    /**
     * Below API 33 there is no POST_NOTIFICATIONS runtime permission, so posting counts as
     * allowed. The check uses the passed context, not the stored one.
     */
    override fun canPostNotifications(context: Context): Boolean = isBelowApi33() ||
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

    final override fun notify(tag: String?, notifyId: Int, notification: Notification) =
        manager.notify(tag, notifyId, notification)

    fun getString(resId: Int): String = context.getString(resId)

    fun getManager(): NotificationManager = manager

    fun isBelowApi33(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU // 33

    /**
     * Returns before the channels exist, and each call starts another setup run.
     */
    fun launchChannelSetup() {
        scopeManager.computeScope.launch {
            ensureNotificationChannels()
        }
    }

    companion object {
        // Key under which the post notification permission launcher is registered
        private const val notificationPermCheckKey = "SwipeNotifyClient#PostNotification"
    }
}
