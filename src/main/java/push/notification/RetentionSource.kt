/*
 * Handles retention pushes by opening MainActivity at its main screen, with the push metadata
 * attached to the intent. The payload never changes the destination.
 */
package push.notification

import android.app.PendingIntent
import android.content.Context
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushType

class RetentionSource : PushIntentHandler {
    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent {
        val intent = MainActivity.createIntent(context, NavOption.MainOption)

        NotificationEventBus.attach(intent, messageMetadata)

        // The request code comes from the current time, so successive notifications keep separate
        // PendingIntents.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
