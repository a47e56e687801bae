/*
 * Serializes a typing-end command as a JSON object that carries the channel URL and the time value
 * given to the constructor.
 */
package app.event

import commands.CommandType
import com.sendbird.android.shadow.com.google.gson.JsonObject

class TypingEndCommand(val channelUrl: String, val time: Long) : BaseCommand(CommandType.TYPING_END) {
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("time", time)
        }
    }
}
