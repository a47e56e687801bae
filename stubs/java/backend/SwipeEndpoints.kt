/*
 * Stand-in backend (see Backend.kt): browsing other users and deciding on them. The swiper stack
 * is built from the stored profiles (an account's data: "firstName", "age", "gender", "photos",
 * "attributes" = map of attribute id to value id, "searchModes" = list of search-mode ids,
 * "tikTokVideos" = the linked TikTok account's videos, each a map of "id" (its page) and "coverImageUrl") and the
 * request's filters; likes, passes, super likes, rewinds, blocks and reports are kept per user, and
 * a like answered by a like makes a match. A like and a message are pushed to their recipient's real-time connection (RtnSocket).
 * The phrases that the app warns of before a message with one is sent are kept in [offensivePhrases].
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class SwipeEndpoints(private val backend: Backend) {
    private val accounts get() = backend.accounts

    /** decisions[from][to] = "like" | "superlike" | "pass". */
    val decisions = ConcurrentHashMap<String, MutableMap<String, String>>()
    val matches: MutableSet<Set<String>> = ConcurrentHashMap.newKeySet()
    val blocks = ConcurrentHashMap<String, MutableSet<String>>()
    val reports = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    /** Messages between two matched users, keyed by the pair. */
    val messages = ConcurrentHashMap<Set<String>, MutableList<Map<String, Any?>>>()
    /** The phrases the app warns of in a message before it is sent (the app matches them as whole words, any case). */
    val offensivePhrases: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList(listOf("idiot", "loser", "shut up", "ugly"))

    fun register() {
        backend.route("POST", "/api/affinity/search/swiperstack") { call ->
            val me = call.requireUser()
            val body = call.json
            val mode = (body["searchType"] as? Number)?.toInt()
            val filters = (body["filters"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            // The search is made from where the member is now: their location (the profiles' distances are measured from it).
            (body["latitude"] as? Number)?.let { me.data["location"] = mapOf("latitude" to it.toDouble(), "longitude" to (body["longitude"] as Number).toDouble()) }
            val users = accounts.all()
                .filter { it.registered && !it.disabled && it.userId != me.userId }
                .filter { decisionOf(me.userId, it.userId) == null && !hidden(me.userId, it.userId) }
                .filter { other -> mode == null || modesOf(other).let { m -> m.isEmpty() || mode in m } }
                .filter { other -> filters.all { matchesFilter(other, it) } && inAgeRange(me, other) }
                .sortedBy { it.data["firstName"]?.toString() ?: it.userId }
            Reply(body = mapOf("matchSearchResult" to users.map { profileOf(it, me.userId) }, "cursor" to null))
        }

        // The likes waiting for the user's decision (matchType ReceivedPending), up to maxResults: the swiper's who-liked-you popup.
        backend.route("GET", "/api/popularusers") { call ->
            val me = call.requireUser()
            if (call.query("matchType") != "ReceivedPending") throw HttpError(400, "Unknown matchType")
            val max = call.query("maxResults")?.toIntOrNull() ?: Int.MAX_VALUE
            Reply(body = pendingLikers(me.userId).mapNotNull { accounts.account(it) }.take(max).map { profileOf(it, me.userId) })
        }

        // The spotlight: members the user has not decided on, nearest to the given location first (those with no
        // stored location last).
        backend.route("POST", "/api/spotlight/users") { call ->
            val me = call.requireUser()
            val latitude = (call.json["latitude"] as? Number)?.toDouble() ?: throw HttpError(400, "latitude is required")
            val longitude = (call.json["longitude"] as? Number)?.toDouble() ?: throw HttpError(400, "longitude is required")
            val users = accounts.all()
                .filter { it.registered && !it.disabled && it.userId != me.userId }
                .filter { decisionOf(me.userId, it.userId) == null && !hidden(me.userId, it.userId) }
                .sortedBy { milesBetween(mapOf("latitude" to latitude, "longitude" to longitude), it.data["location"]) ?: Int.MAX_VALUE }
                .take(SPOTLIGHT_SIZE)
            Reply(body = mapOf("users" to users.map { profileOf(it, me.userId) }))
        }

        // The who-liked-you offer's reveal: up to count of the likes waiting for the user, as many as the likes bought
        // to be revealed (PremiumEndpoints); each one revealed is taken from that balance.
        backend.route("POST", "/api/likes/consumable") { call ->
            val me = call.requireUser()
            val count = (call.json["count"] as? Number)?.toInt() ?: throw HttpError(400, "count is required")
            val member = backend.areas.filterIsInstance<PremiumEndpoints>().single().member(me.userId)
            val likers = synchronized(member) {
                if (member.reveals <= 0) throw HttpError(402, "No likes bought to reveal", "NOT_PURCHASED")
                pendingLikers(me.userId).take(minOf(count, member.reveals)).also { member.reveals -= it.size }
            }
            Reply(body = mapOf("results" to likers.mapNotNull { accounts.account(it) }.map {
                mapOf("isHighIntent" to (decisionOf(it.userId, me.userId) == "superlike"), "user" to profileOf(it, me.userId))
            }))
        }

        backend.route("GET", "/api/affinity/profile") { call ->
            val me = call.requireUser()
            val userId = call.query("userId") ?: me.userId
            val other = accounts.account(userId)?.takeIf { it.registered || it.userId == me.userId }
                ?: throw HttpError(404, "No such user", "NOT_FOUND")
            if (hidden(me.userId, userId)) throw HttpError(404, "No such user", "NOT_FOUND")
            Reply(body = profileOf(other, me.userId))
        }

        backend.route("POST", "/api/likes") { decide(it, "like") }
        backend.route("POST", "/api/likesplus") { decide(it, "superlike") }
        backend.route("POST", "/api/dislikes") { decide(it, "pass") }

        // Undoes a pass on the given user, who then comes back into the stack.
        backend.route("POST", "/api/dislikes/rewind") { call ->
            val me = call.requireUser()
            val userId = call.json["userId"]?.toString().orEmpty()
            if (decisions[me.userId]?.get(userId) != "pass") throw HttpError(400, "Nothing to rewind", "NOTHING_TO_REWIND")
            decisions[me.userId]!!.remove(userId)
            Reply(body = mapOf("userId" to userId, "rewound" to true))
        }

        backend.route("POST", "/api/blocks") { call ->
            val me = call.requireUser()
            val userId = otherUser(call, call.json["userId"])
            blocks.getOrPut(me.userId) { ConcurrentHashMap.newKeySet() }.add(userId)
            matches.remove(setOf(me.userId, userId))
            Reply(204)
        }

        // Unmatch (a connection's options): the pair's match ends, the messages stay unreachable.
        backend.route("DELETE", "/api/matches/{userId}") { call ->
            val me = call.requireUser()
            if (!matches.remove(setOf(me.userId, call.pathParams["userId"].orEmpty()))) throw HttpError(404, "Not matched", "NOT_FOUND")
            Reply(204)
        }

        backend.route("DELETE", "/api/blocks/{userId}") { call ->
            val me = call.requireUser()
            if (blocks[me.userId]?.remove(call.pathParams["userId"]) != true) throw HttpError(404, "Not blocked", "NOT_FOUND")
            Reply(204)
        }

        // A report needs a reason; the reported user is hidden from the reporter from then on.
        backend.route("POST", "/api/reports") { call ->
            val me = call.requireUser()
            val userId = otherUser(call, call.json["userId"])
            val reason = (call.json["reason"] as? Number)?.toInt() ?: 0
            if (reason <= 0) throw HttpError(400, "A reason is required", "INVALID_REASON")
            reports.getOrPut(me.userId) { mutableListOf() }
                .add(mapOf("userId" to userId, "reason" to reason, "details" to call.json["details"]))
            Reply(204)
        }

        // A message to a match (the match screen's first message, or a conversation's); only
        // matched users can write to each other, and an empty message is refused.
        backend.route("POST", "/api/messages") { call ->
            val me = call.requireUser()
            val userId = otherUser(call, call.json["recipientUserId"])
            val text = call.json["message"]?.toString().orEmpty()
            if (text.isBlank()) throw HttpError(400, "Empty message", "EMPTY_MESSAGE")
            if (!isMatch(me.userId, userId)) throw HttpError(403, "Not a match", "NOT_A_MATCH")
            val list = messages.getOrPut(setOf(me.userId, userId)) { java.util.Collections.synchronizedList(mutableListOf()) }
            val message = mapOf(
                "interactionId" to list.size + 1,
                "from" to me.userId,
                "sentDate" to java.time.Instant.now().toString(),
                "hasRecipientRead" to false,
                "message" to text,
            )
            list.add(message)
            // The match hears of it at once on their real-time connection (a message from a match).
            backend.rtn.push(userId, mapOf(
                "type" to "Match", "userId" to me.userId, "name" to me.data["firstName"], "message" to text,
                "photoUrl" to ((me.data["photos"] as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("thumbnailUrl"),
            ))
            Reply(body = message)
        }

        backend.route("GET", "/api/offensivephrases") { call ->
            call.requireUser()
            Reply(body = mapOf("phrases" to offensivePhrases.toList()))
        }

        // The messages with a match, newest first, a page at a time.
        backend.route("GET", "/api/conversations/{userId}") { call ->
            val me = call.requireUser()
            val userId = otherUser(call, call.pathParams["userId"])
            if (!isMatch(me.userId, userId)) throw HttpError(403, "Not a match", "NOT_A_MATCH")
            val pageIndex = call.query("pageIndex")?.toIntOrNull() ?: 0
            val pageSize = call.query("pageSize")?.toIntOrNull() ?: 20
            val page = messages[setOf(me.userId, userId)].orEmpty().reversed().drop(pageIndex * pageSize).take(pageSize).map {
                it - "from" + mapOf("direction" to if (it["from"] == me.userId) "Sent" else "Received", "type" to "Message")
            }
            // The other user's name, thumbnail and whether a super like made the match (the real-time toast opens the conversation with them).
            val other = accounts.account(userId)
            Reply(body = mapOf(
                "messages" to page,
                "userId" to userId,
                "name" to other?.data?.get("firstName"),
                "photoUrl" to ((other?.data?.get("photos") as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("thumbnailUrl"),
                "superMatch" to (decisionOf(me.userId, userId) == "superlike" || decisionOf(userId, me.userId) == "superlike"),
            ))
        }

        // Viewing a match's conversation marks the messages they sent as read (the read receipts).
        backend.route("POST", "/api/profileviews") { call ->
            val me = call.requireUser()
            val userId = call.json["userId"]?.toString().orEmpty()
            val list = messages[setOf(me.userId, userId)]
            if (list != null) synchronized(list) {
                list.replaceAll {
                    if (it["from"] == userId && it["hasRecipientRead"] != true) {
                        it + mapOf("hasRecipientRead" to true, "recipientReadDate" to java.time.Instant.now().toString())
                    } else it
                }
            }
            Reply(204)
        }

        // The user's matches, the one with the latest message first.
        backend.route("GET", "/api/connections") { call ->
            val me = call.requireUser()
            // Who liked you (cursor-paged): the users whose like or super like waits for the user's decision,
            // optionally only those within the age bounds; the cursor is the offset of the next page.
            if (call.query("paginationType") == "CursorBased") {
                val minAge = call.query("minAge")?.toIntOrNull()
                val maxAge = call.query("maxAge")?.toIntOrNull()
                // Without the who-liked-you feature (InterestReceived) the likes come without who sent them.
                val revealed = backend.areas.filterIsInstance<PremiumEndpoints>().single().member(me.userId).features.contains("InterestReceived")
                val likers = pendingLikers(me.userId).mapNotNull { accounts.account(it) }
                    .filter { a -> (a.data["age"] as? Number)?.toInt().let { it == null || (minAge == null || it >= minAge) && (maxAge == null || it <= maxAge) } }
                    .map { connectionOf(it, me.userId) }
                    .map { if (revealed) it else it + mapOf("userId" to null, "handle" to null, "trackingId" to null, "isProfileHidden" to true) }
                val from = call.query("cursor")?.toIntOrNull() ?: 0
                val pageSize = call.query("pageSize")?.toIntOrNull() ?: 20
                val next = (from + pageSize).takeIf { it < likers.size }
                val result = mapOf(
                    "items" to likers.drop(from).take(pageSize), "totalItems" to likers.size, "pageSize" to pageSize,
                    "hasMoreResults" to (next != null), "nextCursor" to next?.toString(), "paginationType" to "CursorBased",
                )
                return@route Reply(body = mapOf("pendingMatches" to result, "categories" to emptyList<Any>()))
            }
            val pageIndex = call.query("pageIndex")?.toIntOrNull() ?: 0
            val pageSize = call.query("pageSize")?.toIntOrNull() ?: 20
            // New matches (no message yet) and conversations are asked for apart (the connections screen's two lists).
            val withMessages = when (call.query("connectionType")) { "MatchesWithMessages" -> true; "MatchesWithoutMessages" -> false; else -> null }
            val all = matchedWith(me.userId).filter { withMessages == null || messages[setOf(me.userId, it)].isNullOrEmpty() != withMessages }
                .mapNotNull { accounts.account(it) }
                .map { connectionOf(it, me.userId) }
                .sortedByDescending { it["lastInteractionDt"]?.toString().orEmpty() }
            val page = all.drop(pageIndex * pageSize).take(pageSize)
            val result = mapOf(
                "items" to page, "pageIndex" to pageIndex, "pageSize" to pageSize, "totalItems" to all.size,
                "hasMoreResults" to (all.size > (pageIndex + 1) * pageSize), "paginationType" to "PageBased",
            )
            Reply(body = mapOf("matches" to result, "categories" to emptyList<Any>()))
        }
    }

    private fun decide(call: Call, decision: String): Reply {
        val me = call.requireUser()
        val userId = otherUser(call, call.json["recipientUserId"])
        if (hidden(me.userId, userId)) throw HttpError(404, "No such user", "NOT_FOUND")
        // A super like is paid from the member's super like balance (PremiumEndpoints); with none left it is refused.
        if (decision == "superlike") backend.areas.filterIsInstance<PremiumEndpoints>().single().member(me.userId).let { member ->
            synchronized(member) { if (member.superLikes <= 0) throw HttpError(402, "No super likes left", "NO_SUPER_LIKES"); member.superLikes -= 1 }
        }
        decisions.getOrPut(me.userId) { ConcurrentHashMap() }[userId] = decision
        val isMatch = decision != "pass" && decisionOf(userId, me.userId).let { it == "like" || it == "superlike" }
        if (isMatch) matches.add(setOf(me.userId, userId))
        // The liked member hears of a like at once on their real-time connection (an interest; causedMutual when it made a match).
        if (decision != "pass") backend.rtn.push(userId, mapOf("type" to "Interest", "userId" to me.userId, "causedMutual" to isMatch))
        // The mode both users browse in (dating when either has none set); both modes make a mixed match.
        val shared = modesOf(accounts.account(userId)!!).ifEmpty { listOf(1, 2) }.intersect(modesOf(me).ifEmpty { listOf(1, 2) }.toSet())
        val mode = shared.firstOrNull() ?: 1
        val connectionType = if (shared.size > 1) "Mixed" else if (mode == 2) "Social" else "Dating"
        return Reply(
            body = mapOf(
                "success" to true, "isMatch" to isMatch, "searchModeId" to mode,
                "connectionType" to if (isMatch) connectionType else null, "cooldownSeconds" to 0,
            ),
        )
    }

    private fun otherUser(call: Call, id: Any?): String {
        val userId = id?.toString().orEmpty()
        if (userId.isEmpty() || accounts.account(userId) == null) throw HttpError(404, "No such user", "NOT_FOUND")
        if (userId == call.requireUser().userId) throw HttpError(400, "Not allowed on oneself", "SELF")
        return userId
    }

    fun decisionOf(from: String, to: String): String? = decisions[from]?.get(to)

    /** A match as the connections list shows it, with the state of the messages between them. */
    private fun connectionOf(account: Accounts.Account, viewer: String): Map<String, Any?> {
        val list = messages[setOf(account.userId, viewer)].orEmpty().toList()
        val last = list.lastOrNull()
        return mapOf(
            "userId" to account.userId,
            "handle" to account.data["firstName"],
            "age" to account.data["age"],
            "primaryPhotoUri" to ((account.data["photos"] as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("url"),
            "primaryPhotoUriType" to 0,
            "isUnread" to list.any { it["from"] == account.userId && it["hasRecipientRead"] != true },
            "isYourTurn" to (last?.get("from") == account.userId),
            "isFromTopSpot" to false,
            "lastInteractionDt" to last?.get("sentDate"),
            "matchText" to last?.get("message"),
            "receivedMessageCount" to list.count { it["from"] == account.userId },
            "canSendMessage" to true,
            "canSendUserLike" to false,
            "isMatchActive" to true,
            "mutualIntent" to "Dating",
            "trackingId" to "t-" + account.userId,
        )
    }

    fun isMatch(a: String, b: String): Boolean = setOf(a, b) in matches

    /** The users [me] matched with, hidden ones left out. */
    fun matchedWith(me: String): List<String> =
        matches.filter { me in it }.map { pair -> pair.first { it != me } }.filter { !hidden(me, it) }

    /** Who liked you: the users whose like or super like waits for [me]'s decision, hidden ones left out. */
    fun pendingLikers(me: String): List<String> =
        decisions.filter { (_, to) -> to[me] == "like" || to[me] == "superlike" }.keys
            .filter { decisionOf(me, it) == null && !hidden(me, it) }

    /** Blocked either way, or reported by [viewer]. */
    private fun hidden(viewer: String, other: String): Boolean =
        blocks[viewer]?.contains(other) == true || blocks[other]?.contains(viewer) == true ||
            reports[viewer]?.any { it["userId"] == other } == true

    private fun modesOf(account: Accounts.Account): List<Int> =
        (account.data["searchModes"] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }

    /** The member's age range (search setting -1001, saved by the settings' filters): a profile without an age shows. */
    private fun inAgeRange(me: Accounts.Account, other: Accounts.Account): Boolean {
        val seek = me.data["seekAttributes"] as? Map<*, *> ?: return true
        val range = ((seek[-1001] ?: seek["-1001"]) as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: return true
        val age = (other.data["age"] as? Number)?.toInt() ?: return true
        return range.size != 2 || age in range[0]..range[1]
    }

    /** A filter {attributeId, values}: the profile's value of that attribute must be one of the values. */
    private fun matchesFilter(account: Accounts.Account, filter: Map<*, *>): Boolean {
        val id = (filter["attributeId"] as? Number)?.toInt() ?: return true
        val values = (filter["values"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: return true
        if (values.isEmpty()) return true
        val attributes = account.data["attributes"] as? Map<*, *> ?: return false
        val value = attributes[id] ?: attributes[id.toString()]
        return (value as? Number)?.toInt() in values
    }

    private fun profileOf(account: Accounts.Account, viewer: String): Map<String, Any?> = mapOf(
        "userId" to account.userId,
        "trackingId" to "t-" + account.userId,
        "firstName" to account.data["firstName"],
        "age" to account.data["age"],
        "distance" to milesBetween(accounts.account(viewer)?.data?.get("location"), account.data["location"]),
        // Within the viewer's search distance (search setting -1002, 50 miles unless saved); unknown without both locations.
        "inSearchDistance" to milesBetween(accounts.account(viewer)?.data?.get("location"), account.data["location"])?.let { it <= searchDistanceOf(viewer) },
        "photos" to (account.data["photos"] as? List<*>).orEmpty(),
        // The written texts saved through /api/selfessays (about me 38, occupation 204, education 58, faith 53).
        "essay" to (account.data["essays"] as? Map<*, *>)?.get(38),
        "occupation" to (account.data["essays"] as? Map<*, *>)?.get(204),
        "education" to (account.data["essays"] as? Map<*, *>)?.get(58),
        "faithStatement" to (account.data["essays"] as? Map<*, *>)?.get(53),
        // The answered written prompts (ProfileSelfEndpoints: essays of the prompts' ids).
        "userProfilePrompts" to backend.areas.filterIsInstance<ProfileSelfEndpoints>().firstOrNull()?.promptsOf(account),
        "userProfileStickers" to backend.areas.filterIsInstance<ProfileSelfEndpoints>().firstOrNull()?.stickersOf(account),
        "userProfileAttributes" to backend.areas.filterIsInstance<ProfileSelfEndpoints>().firstOrNull()?.attributesOf(account),
        "isSelfProfile" to (account.userId == viewer),
        "isTikTokConnected" to (account.data["tikTokVideos"] != null),
        "tikTokVideos" to account.data["tikTokVideos"],
        // A member may edit their own consent manager's choices (the consent screen).
        "userConsents" to mapOf("canEditCmp" to (account.userId == viewer)),
        "isConnection" to isMatch(account.userId, viewer),
        "connectionsHistoryStatus" to mapOf(
            // A like of the viewer's would make a match with this user.
            "willCauseMutual" to (decisionOf(account.userId, viewer).let { it == "like" || it == "superlike" }),
            "likePlusReceived" to (decisionOf(account.userId, viewer) == "superlike"),
            // The last note the viewer received from this user (NotesEndpoints).
            "noteReceived" to (noteTo(viewer, account.userId) != null),
            "messageText" to noteTo(viewer, account.userId),
        ),
    )

    private fun searchDistanceOf(viewer: String): Int {
        val seek = accounts.account(viewer)?.data?.get("seekAttributes") as? Map<*, *>
        val saved = (seek?.get(-1002) ?: seek?.get("-1002")) as? List<*>
        return (saved?.firstOrNull() as? Number)?.toInt() ?: 50
    }

    /** Great-circle miles between two stored locations (latitude, longitude), rounded; null when either is unknown. */
    private fun milesBetween(a: Any?, b: Any?): Int? {
        fun radians(location: Any?) = (location as? Map<*, *>)?.let { listOf(it["latitude"], it["longitude"]).map { v -> Math.toRadians((v as Number).toDouble()) } }
        val (lat1, lon1) = radians(a) ?: return null
        val (lat2, lon2) = radians(b) ?: return null
        val h = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2.0)
        return Math.round(2 * 3958.8 * Math.asin(Math.sqrt(h))).toInt()
    }

    companion object {
        const val SPOTLIGHT_SIZE = 10
    }

    private fun noteTo(viewer: String, from: String): String? =
        backend.areas.filterIsInstance<NotesEndpoints>().firstOrNull()?.received?.get(viewer)
            ?.lastOrNull { it["userId"] == from }?.get("message")?.toString()
}
