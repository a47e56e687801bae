/*
 * Builds the tap target for a mutual-match push: a ConversationActivity intent carrying the
 * sender's details, placed on a back stack built from that activity's declared parents.
 * buildMatchIntent derives the match kind and thumbnail type from the push type and payload. It
 * attaches the push metadata through NotificationEventBus before createPendingIntent wraps the
 * intent.
 */
package push.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.model.Match
import com.aa.swipe.model.PushMessage
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushType
import types.ThumbnailType

class MutualMatchSource : PushIntentHandler {
    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        val intent = buildMatchIntent(context, pushType, messageMetadata)
        val conversationIntent = TaskStackBuilder.create(context).apply {
            // addParentStack inserts the parent activities declared for ConversationActivity, so
            // pressing back from the conversation goes to those screens instead of leaving the
            // app.
            addParentStack(ConversationActivity::class.java)
            addNextIntent(intent)
        }

        // The request code is taken from the current time, as in the other handlers, and the
        // intent is created with FLAG_IMMUTABLE only.
        return conversationIntent.getPendingIntent(
            System.currentTimeMillis().toInt(),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun buildMatchIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): Intent {
        // Only MUTUAL_MATCH_SUPER_LIKE_CONNECTION yields Match.SUPER. Every other push type passed
        // to this handler becomes Match.DEFAULT.
        val match = if (pushType == PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION) {
            Match.SUPER
        } else {
            Match.DEFAULT
        }
        // The thumbnail type depends only on whether imageUrl is null. A non-null but empty URL
        // still selects Universal.
        val thumbnailSize = if (messageMetadata.data?.imageUrl != null) {
            ThumbnailType.Universal.value
        } else {
            ThumbnailType.Silhouette.value
        }
        // Missing payload fields become empty strings, so the conversation intent is built even
        // when the sender id, handle or image URL is absent.
        val matchUserId = messageMetadata.data?.senderUserId ?: ""
        val matchFirstName = messageMetadata.data?.senderHandle ?: ""
        val matchThumbUrl = messageMetadata.data?.imageUrl ?: ""
        val intent = ConversationActivity.createIntent(
            context,
            matchUserId,
            matchFirstName,
            matchThumbUrl,
            thumbnailSize,
            null,
            match = match,
            gender = Gender.MALE
        )

        NotificationEventBus.attach(intent, messageMetadata)

        return intent
    }
}
