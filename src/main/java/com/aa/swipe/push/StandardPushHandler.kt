/*
 * Each push is parsed from its data map and gets a tap target from the PushIntentHandler. A
 * notification built from the push's title and text is then posted under this kind's tag. There is
 * no queue and no sender photo, so pushes are shown as soon as they arrive.
 */
package com.aa.swipe.push

import android.content.Context
import androidx.core.app.NotificationCompat
import com.aa.swipe.R
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.notify.NotificationClient
import com.google.firebase.messaging.RemoteMessage
import push.notification.PushIntentHandler

/**
 * Shows a push of [handlerType] as a notification with the push's title and text; tapping it opens
 * what [deepLinkHandler] makes of the push (the app's launcher when it makes nothing).
 */
class StandardPushHandler(
    private val handlerType: PushType,
    private val requiresLogin: Boolean,
    private val useUserToken: Boolean,
    broadcastHandler: BroadcastHandler?,
    profileService: ProfileService,
    private val deepLinkHandler: PushIntentHandler,
    private val notifyClient: NotificationClient,
    private val countsProvider: CountsProvider?,
) : PushHandler(broadcastHandler, profileService) {

    /**
     * Runs for both foreground and background pushes. In the foreground, the base class has
     * already handed the push to the open screens.
     */
    override suspend fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        val metadata = parseMessage(remoteMessage.data)
        // When createPendingIntent returns null, the app's launcher intent is used instead, so
        // every notification opens something.
        val contentIntent = deepLinkHandler.createPendingIntent(context, handlerType, metadata) ?: getDefaultIntent(context)
        // A push without a title shows the app name, and one without a message shows the
        // default_notification text.
        val notification = NotificationCompat.Builder(context, DEFAULT_CHANNEL)
            .setSmallIcon(R.drawable.ic_swipe_notification_icon)
            .setContentTitle(metadata.data?.contentTitle ?: context.getString(R.string.app_name))
            .setContentText(metadata.data?.message ?: context.getString(R.string.default_notification))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // The tag and id stay the same for every push of a kind, so a new push replaces the
        // earlier notification of that kind instead of stacking beside it.
        notifyClient.notify(handlerType.key, NOTIFICATION_ID, notification)
    }

    companion object {
        private const val DEFAULT_CHANNEL = "defaultNotificationChannel"
        /**
         * This id differs from the one QueuedPushHandler uses, so the two handlers' notifications
         * never replace each other, even under the same tag.
         */
        private const val NOTIFICATION_ID = 8923848
    }
}
