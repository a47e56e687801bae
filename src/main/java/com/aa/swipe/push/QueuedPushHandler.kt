package com.aa.swipe.push

import android.content.Context
import androidx.core.app.NotificationCompat
import com.aa.swipe.R
import com.aa.swipe.core.AppConfig
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.notify.NotificationClient
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import push.notification.PushIntentHandler

/**
 * Shows a push of [handlerType] (a like, a match, a reminder) as a notification with the sender's
 * photo; tapping it opens what [pushSource] makes of the push (the app's launcher when it makes
 * nothing). Its pushes queue: each one's notification is posted after the one before it, in the order
 * they came, however long a photo takes to load. With
 * [broadcastEventually], a push is handed to the app's screens once its notification shows, also
 * when it came while the app was closed.
 */
class QueuedPushHandler(
    private val handlerType: PushType,
    private val requiresLogin: Boolean,
    private val broadcastEventually: Boolean,
    private val broadcastHandler: BroadcastHandler?,
    profileService: ProfileService,
    private val pushSource: PushIntentHandler,
    private val countsProvider: CountsProvider?,
    private val notifyClient: NotificationClient,
) : PushHandler(broadcastHandler, profileService) {
    private val queue = Mutex()

    override suspend fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) = queue.withLock {
        val metadata = parseMessage(remoteMessage.data)
        val contentIntent = pushSource.createPendingIntent(context, handlerType, metadata) ?: getDefaultIntent(context)
        val notification = NotificationCompat.Builder(context, DEFAULT_CHANNEL)
            .setSmallIcon(R.drawable.ic_swipe_notification_icon)
            .setLargeIcon(loadBitmap(context, metadata.data?.imageUrl.orEmpty()))
            .setContentTitle(metadata.data?.contentTitle ?: context.getString(R.string.app_name))
            .setContentText(metadata.data?.message ?: context.getString(R.string.default_notification))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        notifyClient.notify(handlerType.key, NOTIFICATION_ID, notification)
        // In the foreground the push was handed on as it came.
        if (broadcastEventually && !AppConfig.getInstance().isAppInForeground) broadcastHandler?.deliverPush(context, metadata)
    }

    companion object {
        private const val DEFAULT_CHANNEL = "defaultNotificationChannel"
        private const val NOTIFICATION_ID = 8923849
    }
}
