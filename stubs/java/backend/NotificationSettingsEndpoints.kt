/*
 * Stand-in backend (see Backend.kt): the user's notification settings per channel (push and
 * e-mail) and the device push tokens. Every user starts with each setting of [defaults] on; the
 * app's updates are kept per user.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class NotificationSettingsEndpoints(private val backend: Backend) {
    /** The settings every channel offers: name to description. */
    val defaults = linkedMapOf(
        "Messages" to "New messages from your matches",
        "Likes" to "Someone liked you",
        "SuperLikes" to "Someone super liked you",
    )

    /** userId -> "channel/name" -> enabled. */
    private val settings = ConcurrentHashMap<String, ConcurrentHashMap<String, Boolean>>()

    /** userId -> last registered push token and app version. */
    val pushTokens = ConcurrentHashMap<String, Pair<String, String>>()

    fun isEnabled(userId: String, channel: String, name: String): Boolean =
        settings[userId]?.get("$channel/$name") ?: true

    fun register() {
        backend.route("GET", "/api/usernotificationsettings") { call ->
            val me = call.requireUser()
            val channel = call.query("communicationType") ?: throw HttpError(400, "communicationType is required")
            val items = defaults.map { (name, description) ->
                mapOf(
                    "notificationSettingType" to name,
                    "name" to name,
                    "description" to description,
                    "communicationType" to channel,
                    "isEnabled" to isEnabled(me.userId, channel, name),
                )
            }
            Reply(body = mapOf("maxResults" to items.size, "totalItems" to items.size, "items" to items))
        }
        backend.route("PUT", "/api/usernotificationsettings") { call ->
            val me = call.requireUser()
            val name = call.query("notificationSettingType") ?: throw HttpError(400, "notificationSettingType is required")
            val channel = call.query("communicationType") ?: throw HttpError(400, "communicationType is required")
            if (name !in defaults) throw HttpError(404, "Unknown notification setting $name", "NOT_FOUND")
            val enabled = call.json["isEnabled"] as? Boolean ?: throw HttpError(400, "isEnabled is required")
            set(me.userId, channel, name, enabled)
            Reply(204)
        }
        backend.route("POST", "/api/usernotificationsettings/bulkupdate") { call ->
            val me = call.requireUser()
            val items = (call.json["settings"] as? List<*>)?.mapNotNull { it as? Map<*, *> }
                ?: throw HttpError(400, "settings are required")
            items.forEach { item ->
                val name = item["notificationSettingType"]?.toString() ?: throw HttpError(400, "notificationSettingType is required")
                if (name !in defaults) throw HttpError(404, "Unknown notification setting $name", "NOT_FOUND")
            }
            items.forEach { item ->
                set(me.userId, item["communicationType"].toString(), item["notificationSettingType"].toString(), item["isEnabled"] == true)
            }
            Reply(204)
        }
        backend.route("POST", "/api/userpushnotificationsettings/updatetoken") { call ->
            val me = call.requireUser()
            val token = call.json["pushToken"]?.toString()?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "pushToken is required")
            pushTokens[me.userId] = token to (call.json["appVersion"]?.toString() ?: "")
            Reply(204)
        }
    }

    private fun set(userId: String, channel: String, name: String, enabled: Boolean) {
        settings.getOrPut(userId) { ConcurrentHashMap() }["$channel/$name"] = enabled
    }
}
