/*
 * Opens a tips page in WebViewActivity from a push. The URL comes from urlOverride when that
 * returns non-null, and otherwise from the payload's externalUrl. With no usable URL, no
 * PendingIntent is produced. The web view intent carries the push metadata and sits on a back
 * stack built from WebViewActivity's parents.
 */
package push.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushType
import com.aa.swipe.webview.WebViewActivity

/**
 * The default lambda returns null, so without an override the payload URL is used.
 */
class TipsSource(
    private val urlOverride: (Context) -> String? = { null }
) : PushIntentHandler {
    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        // Only null triggers the ?: fallback. If the override returns "", the payload URL is not
        // consulted, and the empty check below then returns null.
        val externalUrl = urlOverride(context) ?: messageMetadata.data?.externalUrl

        // A null or empty URL returns null, which leaves the notification with no tap target.
        if (externalUrl.isNullOrEmpty()) {
            return null
        }

        val intent = buildWebViewIntent(context, externalUrl, messageMetadata)
        val webViewIntent = TaskStackBuilder.create(context).apply {
            addParentStack(WebViewActivity::class.java)
            addNextIntent(intent)
        }

        return webViewIntent.getPendingIntent(
            System.currentTimeMillis().toInt(),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun buildWebViewIntent(
        context: Context,
        externalUrl: String,
        messageMetadata: PushMessage
    ): Intent {
        val intent = WebViewActivity.createIntent(context, "", externalUrl, true, false)

        NotificationEventBus.attach(intent, messageMetadata)

        return intent
    }
}
