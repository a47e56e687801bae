package push.broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.BroadcastHandler
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * An implementation of [BroadcastHandler] that broadcasts messages for components in the app to pickup.
 */
class PushBroadcaster(moshi: Moshi) : BroadcastHandler {
    val adapter: JsonAdapter<PushMessage> by lazy {
        moshi.adapter(PushMessage::class.java)
    }

    /**
     * Delivers the message.
     *
     * @param message The message to deliver.
     */
    override fun deliverPush(context: Context?, message: PushMessage) {
        // A null context drops the message with no delivery and no error.
        context?.let {
            val intent = Intent("pushReceivedWhileAppOpen")
            // The same string is both the intent action and the extra key. Receivers must use it
            // for both to read the message, which is serialized to JSON by adapter.
            intent.putExtra("pushReceivedWhileAppOpen", adapter.toJson(message))
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }
}
