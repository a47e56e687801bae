/*
 * Reads a session-expired payload into two numbers, expiresIn and reasonCode, when the event is
 * constructed. Each number falls back to a fixed default when the payload is null, the key is
 * missing, the value cannot be read as that number, or reading throws.
 */
package app.event

import logging.Logger
import commands.CommandType
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class SessionExpiredEvent(payload: String) : BaseEvent(CommandType.SESSION_EXPIRED, payload) {

    /**
     * For example, {"expires_in": 3600} gives 3600, while a missing key or a string such as "abc"
     * gives 0L. In the "abc" case, asLong throws, the error is logged, and null falls through to
     * the default.
     */
    val expiresIn: Long = payloadJson()?.let { obj ->
        if (obj.has("expires_in")) {
            try {
                when (obj.get("expires_in")) {
                    is JsonPrimitive -> {
                        val value: JsonElement = obj.get("expires_in")
                        try {
                            value.asLong
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.e("Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + value)
                            }
                            null
                        }
                    }
                    // Objects and arrays cannot be cast to a number; the failed cast is logged below.
                    is JsonObject -> obj.get("expires_in") as Long
                    is JsonArray -> obj.get("expires_in") as Long
                    else -> null
                }
            } catch (e: Exception) {
                // This catches the ClassCastException from the object and array branches, along
                // with any other failure, and logs it at debug level so the property falls back to
                // its default instead of failing construction.
                Logger.d(e)
                null
            }
        } else {
            null
        }
    } ?: 0L

    /**
     * Parsed the same way as expiresIn, except that any missing or unreadable reason falls back to
     * 400309 instead of zero.
     */
    val reasonCode: Int = payloadJson()?.let { obj ->
        if (obj.has("reason")) {
            try {
                when (obj.get("reason")) {
                    is JsonPrimitive -> {
                        val value: JsonElement = obj.get("reason")
                        try {
                            value.asInt
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.e("Json parse expected : " + Int::class.javaObjectType.simpleName + ", actual: " + value)
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("reason") as Int
                    is JsonArray -> obj.get("reason") as Int
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
    } ?: 400309

}
