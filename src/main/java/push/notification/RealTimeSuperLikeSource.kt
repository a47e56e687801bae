package push.notification

import android.app.PendingIntent
import android.content.Context
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushType

/**
 * A super like as it is sent: opens the main screen on who liked you, where the super like waits.
 */
class RealTimeSuperLikeSource : PushIntentHandler {
    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent {
        val intent = MainActivity.createIntent(context, NavOption.SWLY)

        NotificationEventBus.attach(intent, messageMetadata)

        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
