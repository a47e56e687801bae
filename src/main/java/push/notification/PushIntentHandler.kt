/*
 * Defines the one call every push handler implements: given a context, push type and message,
 * return the PendingIntent to launch on tap, or null.
 */
package push.notification

import android.app.PendingIntent
import android.content.Context
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushType

interface PushIntentHandler {
    suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent?
}
