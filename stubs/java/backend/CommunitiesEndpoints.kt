/*
 * Stand-in backend (see Backend.kt): communities. Profiles and chat sessions (the session token is
 * handed to the chat server stand-in, com.sendbird.android.SendbirdChat.server), spaces with their
 * chat channels, follows and active users, the activity feed computed from the chat server's
 * messages and reactions, and the safety reports and blocks.
 */
package backend

import com.sendbird.android.SendbirdChat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class CommunitiesEndpoints(private val backend: Backend) {
    /** A space; its id is the url of its chat channel. */
    class Space(val id: String, val name: String, val imageUrl: String, val description: String, val order: Int) {
        val channelUrl: String get() = id
        /** userId -> the user's follow sequence number (the order of "your spaces"). */
        val followed = ConcurrentHashMap<String, Int>()
        val followers: Set<String> get() = followed.keys
        /** userId -> last time the user entered or kept the space alive. */
        val active = ConcurrentHashMap<String, Long>()
    }

    class Report(val reporterId: String, val body: Map<String, Any?>)

    private val chat get() = SendbirdChat.server
    val spaces = ConcurrentHashMap<String, Space>()
    private val spaceOrder = mutableListOf<String>()
    /** userId -> profile name; a user has no communities profile until it is created. */
    val profiles = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, String>()
    val reports: MutableList<Report> = java.util.Collections.synchronizedList(mutableListOf())
    private val activityIds = ConcurrentHashMap<String, Int>()
    private val nextActivityId = AtomicInteger(1)
    private val followSequence = AtomicInteger(0)
    /** userId -> ids of the activities the user has read. */
    private val readActivities = ConcurrentHashMap<String, MutableSet<Int>>()

    val reportMessageTypes = listOf("Spam", "Harassment", "Hate speech", "Nudity", "Other")
    val reportConcernTypes = listOf(
        mapOf("id" to 1, "name" to "Fake profile", "spanishName" to "Perfil falso", "isActive" to true, "code" to ""),
        mapOf("id" to 2, "name" to "Inappropriate messages", "spanishName" to "Mensajes inapropiados", "isActive" to true, "code" to ""),
        mapOf("id" to 2048, "name" to "Other", "spanishName" to "Otro", "isActive" to true, "code" to ""),
    )

    /** Minutes a user counts as active in a space after entering or keeping it alive. */
    private val activeWindowMillis = 5 * 60 * 1000L

    /** Adds a space and its chat channel. */
    fun addSpace(name: String, imageUrl: String = "", description: String = ""): Space {
        val space = Space("space_" + (spaces.size + 1), name, imageUrl, description, spaces.size + 1)
        spaces[space.id] = space
        synchronized(spaceOrder) { spaceOrder += space.id }
        chat.createChannel(space.channelUrl, name, imageUrl)
        return space
    }

    private fun orderedSpaces(): List<Space> = synchronized(spaceOrder) { spaceOrder.mapNotNull { spaces[it] } }

    private fun space(call: Call, id: String?): Space =
        spaces[id ?: throw HttpError(400, "spaceId is required")] ?: throw HttpError(404, "No space $id", "NOT_FOUND")

    private fun activeCount(space: Space): Int {
        val since = System.currentTimeMillis() - activeWindowMillis
        return space.active.values.count { it >= since }
    }

    private fun spaceJson(space: Space, userId: String) = mapOf(
        "id" to space.id,
        "name" to space.name,
        "description" to space.description,
        "imageUrl" to space.imageUrl,
        "isFollowing" to (userId in space.followers),
        "mySpacesOrder" to (space.followed[userId] ?: 0),
        "allSpacesOrder" to space.order,
    )

    private fun countsJson(space: Space) =
        mapOf("spaceId" to space.id, "userCount" to activeCount(space), "followerCount" to space.followers.size)

    /** A new chat session token for [userId], which the chat server then asks for. */
    private fun connect(userId: String): Map<String, Any?> {
        val token = sessions.getOrPut(userId) { java.util.UUID.randomUUID().toString() }
        chat.issueToken(userId, token)
        chat.user(userId, profiles[userId])
        spaces.values.forEach { chat.join(it.channelUrl, chat.user(userId)) }
        return mapOf("userId" to userId, "sessionId" to token)
    }

    /** The spaces a new backend offers. */
    val defaultSpaces = listOf("Music", "Travel", "Food & Drink")

    fun register() {
        if (spaces.isEmpty()) defaultSpaces.forEach { addSpace(it) }
        backend.route("POST", "/services/communities/session/connect") { call ->
            val me = call.requireUser()
            if (!profiles.containsKey(me.userId)) throw HttpError(403, "No communities profile", "PROFILE_MISSING")
            Reply(body = connect(me.userId))
        }
        backend.route("POST", "/services/communities/profile") { call ->
            val me = call.requireUser()
            val name = call.json["name"]?.toString() ?: throw HttpError(400, "name is required")
            profiles[me.userId] = name
            Reply(body = connect(me.userId))
        }
        // Ends the user's chat session: the next connect hands out a new token.
        backend.route("PUT", "/services/communities/profile") { call ->
            val me = call.requireUser()
            sessions.remove(me.userId)?.let { chat.issueToken(me.userId, java.util.UUID.randomUUID().toString()) }
            Reply(204)
        }

        backend.route("GET", "/services/communities/profile/spaces/list") { call ->
            val me = call.requireUser()
            val id = call.query("spaceId")
            val list = if (id == null) orderedSpaces() else listOf(space(call, id))
            Reply(body = list.map { spaceJson(it, me.userId) })
        }
        backend.route("POST", "/services/communities/profile/spaces/follow") { call ->
            val me = call.requireUser()
            space(call, call.json["spaceId"]?.toString()).followed.putIfAbsent(me.userId, followSequence.incrementAndGet())
            Reply(204)
        }
        backend.route("DELETE", "/services/communities/profile/spaces/follow") { call ->
            val me = call.requireUser()
            space(call, call.query("spaceId")).followed.remove(me.userId)
            Reply(204)
        }

        backend.route("GET", "/services/communities/spaces/active-count") { call ->
            call.requireUser()
            val id = call.query("spaceId")
            val list = if (id == null) orderedSpaces() else listOf(space(call, id))
            Reply(body = list.map { countsJson(it) })
        }
        backend.route("POST", "/services/communities/spaces/active") { call ->
            val me = call.requireUser()
            space(call, call.json["spaceId"]?.toString()).active[me.userId] = System.currentTimeMillis()
            Reply(204)
        }
        backend.route("PUT", "/services/communities/spaces/active") { call ->
            val me = call.requireUser()
            val space = space(call, call.json["spaceId"]?.toString())
            if (!space.active.containsKey(me.userId)) throw HttpError(409, "Not in the space", "NOT_ACTIVE")
            space.active[me.userId] = System.currentTimeMillis()
            Reply(204)
        }
        backend.route("DELETE", "/services/communities/spaces/active") { call ->
            val me = call.requireUser()
            space(call, call.query("spaceId")).active.remove(me.userId)
            Reply(204)
        }

        backend.route("GET", "/services/communities/activity-feed") { call ->
            val me = call.requireUser()
            val count = call.query("count")?.toIntOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "count is required")
            val after = call.query("lastActivityId")?.toIntOrNull()
            val all = activities(me.userId)
            val start = if (after == null) 0 else all.indexOfFirst { it["id"] == after } + 1
            val page = all.drop(start).take(count)
            Reply(body = mapOf(
                "activities" to page,
                "hasMore" to (start + page.size < all.size),
                "lastActivityId" to page.lastOrNull()?.get("id"),
            ))
        }
        backend.route("GET", "/services/communities/activity-feed/counts") { call ->
            val me = call.requireUser()
            Reply(body = mapOf("unreadCount" to activities(me.userId).count { it["isRead"] == false }))
        }
        backend.route("PUT", "/services/communities/activity-feed") { call ->
            val me = call.requireUser()
            val read = readActivities.getOrPut(me.userId) { ConcurrentHashMap.newKeySet() }
            val all = activities(me.userId)
            if (call.json["markAll"] == true) {
                all.forEach { read += it["id"] as Int }
            } else {
                val id = (call.json["notificationId"] as? Number)?.toInt() ?: throw HttpError(400, "notificationId is required")
                if (all.none { it["id"] == id }) throw HttpError(404, "No activity $id", "NOT_FOUND")
                read += id
            }
            Reply(204)
        }

        backend.route("GET", "/services/communities/safety/report-message-types") { call ->
            call.requireUser()
            Reply(body = reportMessageTypes)
        }
        backend.route("GET", "/services/communities/safety/report-concern-types") { call ->
            call.requireUser()
            Reply(body = reportConcernTypes)
        }
        backend.route("POST", "/services/communities/safety/report-message") { call ->
            val me = call.requireUser()
            val channelUrl = call.json["channelUrl"]?.toString() ?: throw HttpError(400, "channelUrl is required")
            val messageId = (call.json["messageId"] as? Number)?.toLong() ?: throw HttpError(400, "messageId is required")
            if (chat.messages(channelUrl).none { it.messageId == messageId }) throw HttpError(404, "No message $messageId", "NOT_FOUND")
            reports += Report(me.userId, call.json)
            Reply(204)
        }
        backend.route("POST", "/api/affinity/communitiescomplaint") { call ->
            val me = call.requireUser()
            val userId = call.json["userId"]?.toString() ?: throw HttpError(400, "userId is required")
            if (userId == me.userId) throw HttpError(400, "Cannot report yourself")
            reports += Report(me.userId, call.json)
            chat.block(me.userId, userId)
            Reply(204)
        }
        backend.route("POST", "/api/affinity/communitiesblock") { call ->
            val me = call.requireUser()
            val userId = call.json["userId"]?.toString() ?: throw HttpError(400, "userId is required")
            if (userId == me.userId) throw HttpError(400, "Cannot block yourself")
            chat.block(me.userId, userId)
            Reply(204)
        }
    }

    /**
     * The user's activity feed, newest first, read from the chat server: replies to the user's
     * messages, mentions of the user and reactions of others to the user's messages.
     */
    private fun activities(userId: String): List<Map<String, Any?>> {
        val read = readActivities[userId].orEmpty()
        val items = mutableListOf<Map<String, Any?>>()
        for (space in spaces.values) {
            val messages = chat.messages(space.channelUrl)
            val byId = messages.associateBy { it.messageId }
            fun add(type: Int, key: String, message: com.sendbird.android.message.BaseMessage, senderId: String?, at: Long) {
                val id = activityIds.getOrPut("$userId|$type|$key") { nextActivityId.getAndIncrement() }
                val sender = senderId?.let { chat.user(it) }
                items += mapOf(
                    "id" to id, "type" to type, "messageId" to message.messageId, "parentMessageId" to message.parentMessageId,
                    "channelId" to space.channelUrl, "senderProfileUrl" to (sender?.profileUrl ?: ""),
                    "senderName" to (sender?.nickname ?: ""), "spaceName" to space.name,
                    "createdAt" to message.createdAt, "notificationCreatedAt" to at, "isRead" to (id in read),
                )
            }
            for (message in messages) {
                val senderId = message.sender?.userId
                if (senderId == userId) {
                    message.reactions.forEach { reaction ->
                        reaction.userIds.filter { it != userId }.forEach { reactor ->
                            add(4, "${message.messageId}|${reaction.key}|$reactor", message, reactor, reaction.updatedAt)
                        }
                    }
                    continue
                }
                val parent = byId[message.parentMessageId]
                when {
                    message.mentionedUsers.any { it.userId == userId } ->
                        add(if (parent != null) 3 else 2, "${message.messageId}", message, senderId, message.createdAt)
                    parent?.sender?.userId == userId -> add(1, "${message.messageId}", message, senderId, message.createdAt)
                }
            }
        }
        return items.sortedByDescending { it["notificationCreatedAt"] as Long }
    }
}
