/*
 * Opens the rate card screen from a push. The payload's rateCardType string selects a
 * RateCardType, which builds its own intent tagged with the push-notification origin and the click
 * event. That intent goes on a back stack of RateCardActivity's parents and is wrapped as an
 * immutable PendingIntent.
 */
package push.notification

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.TaskStackBuilder
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushType
import com.aa.swipe.ratecard.ui.RateCardActivity
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin

class RateCardSource : PushIntentHandler {
    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        // The raw payload value is passed to fromNameIgnoreCase as is, so it may be null and its
        // case does not matter.
        val intent = RateCardType
            .fromNameIgnoreCase(messageMetadata.data?.rateCardType)
            .intent(
                context,
                SourceOrigin.PUSH_NOTIFICATIONS,
                SourceEvent.NOTIFICATION_CLICK
            )

        // The parent stack is taken from RateCardActivity, so back navigation from the rate card
        // lands on its declared parents.
        val rateCardIntent = TaskStackBuilder.create(context).apply {
            addParentStack(RateCardActivity::class.java)
            addNextIntent(intent)
        }

        return rateCardIntent.getPendingIntent(
            System.currentTimeMillis().toInt(),
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
