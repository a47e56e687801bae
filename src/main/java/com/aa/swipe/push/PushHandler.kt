package com.aa.swipe.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.aa.swipe.R
import com.aa.swipe.model.PushMessage
import com.aa.swipe.model.PushMessageData
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns one kind of push ([PushType]) into what the user sees. In the foreground the push is also
 * handed to the open screens through the [broadcastHandler]; either way [onMessageReceived] shows it.
 */
abstract class PushHandler(
    private val broadcastHandler: BroadcastHandler?,
    protected val profileService: ProfileService,
) {
    abstract suspend fun onMessageReceived(context: Context, remoteMessage: RemoteMessage)

    /** Shows the generic notification of this kind when its own content can't be had. */
    open suspend fun showDefaultNotification(context: Context, errorMessage: String, metadata: PushMessage) {}

    /** Shows a conversation (e.g. one that had unread messages) as this kind's notification. */
    open fun showConversationPush(context: Context, conversation: Conversation, trackingId: String) {}

    suspend fun handleInForeground(context: Context, remoteMessage: RemoteMessage) {
        broadcastHandler?.deliverPush(context, parseMessage(remoteMessage.data))
        onMessageReceived(context, remoteMessage)
    }

    suspend fun handleInBackground(context: Context, remoteMessage: RemoteMessage) {
        onMessageReceived(context, remoteMessage)
    }

    /** The push's data fields, under the keys the backend sends them with. */
    fun parseMessage(data: Map<String, String>): PushMessage =
        PushMessage(
            data = PushMessageData(
                senderHandle = data["sender_handle"],
                senderUserId = data["sender_user_id"],
                trackingId = data["crm_id"],
                imageUrl = data["image_url"],
                contentTitle = data["title"],
                message = data["message"],
                deepLinkAction = data["deep_link_action"],
                externalUrl = data["external_url"],
                rateCardType = data["rate_card_type"],
            ),
        )

    /** The image at [url] (a sender's photo); null when there is none or it can't be read. */
    suspend fun loadBitmap(context: Context, url: String): Bitmap? =
        if (url.isBlank()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            }
        }

    /** Opens the app as its launcher does. */
    fun getDefaultIntent(context: Context): PendingIntent =
        PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /** The summary that groups the message notifications. */
    fun getSummaryNotification(context: Context): Notification =
        NotificationCompat.Builder(context, MESSAGES_CHANNEL)
            .setSmallIcon(R.drawable.ic_swipe_notification_icon)
            .setGroup(MESSAGE_GROUP)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .build()

    companion object {
        private const val MESSAGES_CHANNEL = "messagesNotificationChannel"
        private const val MESSAGE_GROUP = "messageNotificationGroupKey"
    }
}
