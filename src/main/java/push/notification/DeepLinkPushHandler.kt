/*
 * Turns a push message into a PendingIntent that opens MainActivity at a screen chosen by the
 * message's deep-link action. buildDeepLinkIntent maps the action through the injected screenTypes
 * table and attaches the push metadata through NotificationEventBus. createPendingIntent then
 * wraps the resulting intent for the notification.
 */
package push.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushType

class DeepLinkPushHandler(private val screenTypes: Map<String, NavOption>) : PushIntentHandler {
    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent {
        val intent = buildDeepLinkIntent(context, messageMetadata)

        // The current time, truncated to Int, serves as the request code, so notifications created
        // at different milliseconds get separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the
        // extras if two codes collide.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun buildDeepLinkIntent(context: Context, messageMetadata: PushMessage): Intent {
        val deepLinkAction = messageMetadata.data?.deepLinkAction
        // The action is lowercased before lookup, so screenTypes keys must be lowercase; for
        // example "ABC" matches the key "abc". A null action or an unknown key falls back to
        // NavOption.MainOption.
        val navOption = if (deepLinkAction != null) {
            screenTypes[deepLinkAction.lowercase()] ?: NavOption.MainOption
        } else {
            NavOption.MainOption
        }
        val intent = MainActivity.createIntent(context, navOption)

        NotificationEventBus.attach(intent, messageMetadata)

        return intent
    }
}
