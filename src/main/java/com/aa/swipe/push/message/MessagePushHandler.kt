/*
 * Turns incoming message pushes, and conversation pushes raised through showConversationPush, into
 * Android notifications. onMessageReceived raises the stored count, parses the payload and hands
 * it to launchNotificationJob. That job fetches the sender's conversation and avatar on the
 * compute scope, then switches to the main context. There handleMessageResult either builds an
 * inbox-style notification, which opens the conversation on tap and sends a dismiss broadcast when
 * deleted, and posts it after a group summary, or falls back to a plainer error notification. The
 * default, error and message notifications all go through notifyClient with id 8923847 and the
 * sender's user id.
 */
package com.aa.swipe.push.message

import types.ThumbnailType
import app.dispatchers.DispatcherProvider
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.Match
import com.aa.swipe.model.PushMessage
import com.aa.swipe.model.PushMessageData
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.service.AffinityInteractionsService
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.BroadcastHandler
import com.aa.swipe.push.NotificationActionReceiver
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushType
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * broadcastHandler and profileService are not kept as fields here; they are only passed on to the
 * PushHandler constructor.
 */
class MessagePushHandler(
    private val notifyClient: NotificationClient,
    private val interactionsService: AffinityInteractionsService,
    private val scopeManager: DispatcherProvider,
    private val countsProvider: CountsProvider,
    broadcastHandler: BroadcastHandler?,
    profileService: ProfileService,
) : PushHandler(broadcastHandler, profileService) {
    override suspend fun onMessageReceived(
        context: Context,
        remoteMessage: RemoteMessage,
    ) {
        // The count goes up before the notification job starts, so the change happens before
        // anything is posted for this push.
        countsProvider.updateCounts { it.copy(count = it.count + 1) }
        val data = remoteMessage.data
        val messageToPushMessage = parseMessage(data)
        // The job is launched on its own scope, so this method returns before the conversation
        // fetch or the notification is done.
        launchNotificationJob(context, messageToPushMessage)
    }

    override suspend fun showDefaultNotification(
        context: Context,
        errorMessage: String,
        metadata: PushMessage,
    ) {
        val notificationBuilder =
            NotificationCompat
                .Builder(context, "defaultNotificationChannel")
                .apply {
                    setSmallIcon(R.drawable.ic_swipe_notification_icon)
                    setContentIntent(createMainActivityIntent(context, metadata))
                    setAutoCancel(true)
                    setColor(ContextCompat.getColor(context, R.color.swipe_primary_orange))
                    setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    setGroup("group_key")
                    // The title is set to an empty string, so only the generic default text
                    // carries the notification's content.
                    setContentTitle("")
                    setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.swipe_message_notification))
                    setContentText(context.getString(R.string.default_notification))
                }

        // Uses the same id and sender-based first argument as the message and error notifications.
        notifyClient.notify(
            metadata.data?.senderUserId,
            8923847,
            notificationBuilder.build(),
        )
    }

    override fun showConversationPush(
        context: Context,
        conversation: Conversation,
        trackingId: String,
    ) {
        launchNotificationJob(
            context,
            PushMessage(
                data = PushMessageData(
                    senderHandle = conversation.name,
                    senderUserId = conversation.userId,
                    trackingId = trackingId,
                    imageUrl = conversation.photoUrl,
                ),
            ),
        )
    }

    fun createMainActivityIntent(
        context: Context,
        messageMetadata: PushMessage,
    ): PendingIntent {
        // The intent is created with the home option and three nulls, and the push metadata rides
        // along through NotificationEventBus.
        val intent = MainActivity.createIntent(context, NavOption.HomeOption, null, null, null)
        NotificationEventBus.attach(intent, messageMetadata)
        // The request code comes from the current time truncated to Int, so each call usually gets
        // a distinct PendingIntent rather than matching an earlier one. FLAG_UPDATE_CURRENT
        // refreshes the extras if a match does occur.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun createDismissIntent(
        context: Context,
        metadata: PushMessage,
    ): PendingIntent {
        val dismissIntent = Intent(context, NotificationActionReceiver::class.java)
        dismissIntent.action = "notificationDismissAction"
        // The type is sent as a string: the MESSAGE push type's value, or "-1" when that value is
        // null.
        dismissIntent.putExtra(
            "notificationType",
            (PushType.MESSAGE.value ?: -1).toString(),
        )
        NotificationEventBus.attach(dismissIntent, metadata)
        // FLAG_CANCEL_CURRENT drops any matching earlier broadcast PendingIntent before a new one
        // is made for this metadata.
        return PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt(),
            dismissIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    // Builds the PendingIntent that opens the conversation
    fun createConversationIntent(
        context: Context,
        userId: String,
        thumbUrl: String,
        conversation: Conversation,
        metadata: PushMessage,
    ): PendingIntent? {
        // Only an explicit true marks a super match; false and null both map to Match.DEFAULT.
        val matchType = if (conversation.superMatch == true) Match.SUPER else Match.DEFAULT
        // Missing conversation fields fall back to an empty name, the silhouette thumbnail type
        // and Gender.MALE, so the activity intent always gets non-null values.
        val intent =
            ConversationActivity.createIntent(
                context = context,
                userId = userId,
                username = conversation.name.orEmpty(),
                thumbUrl = thumbUrl,
                thumbType = conversation.thumbnailType ?: ThumbnailType.Silhouette.value,
                mutualIntent = conversation.mutualIntent,
                match = matchType,
                gender = conversation.gender ?: Gender.MALE,
            )
        NotificationEventBus.attach(intent, metadata)
        // addParentStack builds the back stack declared for ConversationActivity, so backing out
        // of the opened conversation goes to its parent screen and does not leave the app.
        // getPendingIntent may return null, which is why the return type is nullable.
        val conversationIntent =
            TaskStackBuilder
                .create(context)
                .apply {
                    addParentStack(ConversationActivity::class.java)
                    addNextIntent(intent)
                }.getPendingIntent(
                    System.currentTimeMillis().toInt(),
                    PendingIntent.FLAG_IMMUTABLE,
                )
        return conversationIntent
    }

    // Method to build the notification
    fun buildMessagesNotification(
        context: Context,
        metadata: PushMessage,
        bitmap: Bitmap?,
        conversation: Conversation,
        affinityMessages: List<Message>,
    ): Notification {
        val notificationBuilder =
            NotificationCompat
                .Builder(context, "messagesNotificationChannel")
                .apply {
                    setSmallIcon(R.drawable.ic_swipe_notification_icon)
                    // Missing sender id or image URL are passed to the conversation intent as
                    // empty strings.
                    setContentIntent(
                        createConversationIntent(
                            context,
                            metadata.data?.senderUserId ?: "",
                            metadata.data?.imageUrl ?: "",
                            conversation,
                            metadata,
                        ),
                    )
                    setDeleteIntent(createDismissIntent(context, metadata))
                    setLargeIcon(bitmap)
                    setAutoCancel(true)
                    setColor(ContextCompat.getColor(context, R.color.swipe_primary_orange))
                    setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.swipe_message_notification))
                    setGroup("messageNotificationGroupKey")
                    setContentTitle(metadata.data?.contentTitle ?: context.getString(R.string.app_name))
                    // A pushed message text wins. Otherwise the formatted string is filled with
                    // the sender handle, which may itself be null.
                    setContentText(metadata.data?.message ?: context.getString(R.string.message_notification, metadata.data?.senderHandle))
                    // Each selected message becomes one inbox line, in the order selectMessages
                    // returns.
                    setStyle(NotificationCompat.InboxStyle().also { style -> affinityMessages.forEach { style.addLine(it.message) } })
                }

        return notificationBuilder.build()
    }

    // Error notification method
    fun showErrorNotification(
        context: Context,
        metadata: PushMessage,
    ) {
        Logger.e("SwipeApplication", "Error: ")
        val notificationBuilder =
            NotificationCompat
                .Builder(context, "defaultNotificationChannel")
                .apply {
                    setSmallIcon(R.drawable.ic_swipe_notification_icon)
                    // Tapping this notification uses getDefaultIntent rather than opening a
                    // conversation. Deleting it still sends the same dismiss broadcast as the full
                    // message notification.
                    setContentIntent(getDefaultIntent(context))
                    setDeleteIntent(createDismissIntent(context, metadata))
                    setAutoCancel(true)
                    setColor(ContextCompat.getColor(context, R.color.swipe_primary_orange))
                    setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    setContentTitle(metadata.data?.contentTitle ?: context.getString(R.string.app_name))
                    setContentText(metadata.data?.message ?: context.getString(R.string.message_notification, metadata.data?.senderHandle))
                    setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.swipe_message_notification))
                }

        notifyClient.notify(metadata.data?.senderUserId, 8923847, notificationBuilder.build())
    }

    // Function to handle result from conversation API
    fun handleMessageResult(
        context: Context,
        metadata: PushMessage,
        result: ApiResponse<Conversation>,
        bitmap: Bitmap?,
    ) {
        val dataResponse =
            result.data
        // A successful response is not enough on its own. A null bitmap or null conversation body
        // also sends the push to the error notification, so a failed avatar load shows the plainer
        // notification.
        if (result.isSuccessful && bitmap != null && dataResponse != null) {
            val notification =
                buildMessagesNotification(
                    context,
                    metadata,
                    bitmap,
                    dataResponse,
                    selectMessages(metadata.data, result),
                )
            notifyUser(context, notification, metadata.data?.senderUserId)
        } else {
            showErrorNotification(context, metadata)
        }
    }

    // Method to notify the user
    fun notifyUser(
        context: Context,
        notification: Notification,
        userId: String?,
    ) {
        // The summary is posted first under its own id, 8923846. The message notification follows
        // it under 8923847.
        notifyClient.notify(
            8923846,
            getSummaryNotification(context),
        )
        notifyClient.notify(userId, 8923847, notification)
    }

    // Takes the messages from the first unread one onward (or the pushed text when there are none),
    // drops blank ones, keeps at most six and reverses their order.
    fun selectMessages(
        message: PushMessageData?,
        dataResponse: ApiResponse<Conversation>,
    ): List<Message> =
        mutableListOf<Message>()
            .apply {
                // Example: messages [A read=true, B read=false, C read=null, D read=true] start
                // collecting at B and keep B, C and D. Only an explicit false starts the run; a
                // null read flag does not.
                if (dataResponse.isSuccessful) {
                    val messages = dataResponse.data?.messages ?: emptyList()
                    var foundUnread = false
                    for (index in messages.indices) {
                        if (!foundUnread && messages[index].hasRecipientRead == false) {
                            foundUnread = true
                        }
                        if (foundUnread) {
                            add(messages[index])
                        }
                    }
                }

                // Reached when the response failed, had no messages, or had no explicit unread
                // one. If the pushed text is also null or blank, the filter below leaves an empty
                // list.
                if (isEmpty()) {
                    add(Message(message = message?.message))
                }
            }.filter { !it.message.isNullOrBlank() }
            .take(6)
            .reversed()

    fun launchNotificationJob(
        context: Context,
        metadata: PushMessage,
    ) {
        scopeManager.computeScope.launch {
            // With no data or no sender id, the job ends here and no notification of any kind is
            // posted.
            val data = metadata.data ?: return@launch
            val senderUserId = data.senderUserId ?: return@launch
            // The conversation is requested by sender id with the arguments 0 and 10.
            val conversationResponse = interactionsService.getConversation(senderUserId, 0, 10)
            // The conversation's photo URL is preferred over the one in the push. An empty string
            // is used when neither is present.
            val imageUrl = conversationResponse.data?.photoUrl ?: data.imageUrl.orEmpty()
            // loadBitmap runs on the compute scope along with the network call, so neither blocks
            // the main thread.
            val bitmap = loadBitmap(context, imageUrl)
            // Posted on the main thread, after this push's count change: MainActivity clears every
            // notification when the counts change, which could otherwise remove this one.
            withContext(scopeManager.mainContext()) {
                // A failed conversation fetch goes straight to the error notification. A
                // successful one still faces handleMessageResult's bitmap and body checks.
                if (conversationResponse.isSuccessful) {
                    handleMessageResult(
                        context,
                        metadata,
                        conversationResponse,
                        bitmap,
                    )
                } else {
                    showErrorNotification(context, metadata)
                }
            }
        }
    }
}
