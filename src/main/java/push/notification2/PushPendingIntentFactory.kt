package push.notification2

import android.app.PendingIntent
import android.content.Context
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushType
import push.notification.PushIntentHandler

/**
 * What a communities push's notification opens: the main screen on the communities tab, with the
 * push's tracking data (the communities module builds one for each of its push handlers).
 */
class PushPendingIntentFactory : PushIntentHandler {
    override suspend fun createPendingIntent(context: Context, pushType: PushType, messageMetadata: PushMessage): PendingIntent {
        val intent = MainActivity.createIntent(context, NavOption.Communities)
        NotificationEventBus.attach(intent, messageMetadata)
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }
}
