/*
 * Stand-in backend (see Backend.kt): portals. The current portal (GET /api/portals, id "current")
 * holds every other registered, enabled member the viewer has not blocked, reported or been blocked by; a
 * reaction (POST /api/portals/{portalId}/reactions, {portalUsrId, value}) is kept per viewer, and a
 * positive value is also a like in SwipeEndpoints' decisions, so a member who liked the viewer matches.
 */
package backend

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class PortalsEndpoints(private val backend: Backend) {
    /** reactions[viewer][portalUserId] = value (null: cleared). */
    val reactions = ConcurrentHashMap<String, MutableMap<String, Int?>>()

    private val swipe: SwipeEndpoints get() = backend.areas.filterIsInstance<SwipeEndpoints>().first()

    fun register() {
        backend.route("GET", "/api/portals") { call -> Reply(body = portalOf(call.requireUser().userId)) }
        backend.route("GET", "/api/portals/{id}") { call ->
            val me = call.requireUser()
            if (call.pathParams["id"] != CURRENT) throw HttpError(404, "No such portal", "NOT_FOUND")
            Reply(body = portalOf(me.userId))
        }
        backend.route("POST", "/api/portals/{portalId}/reactions") { call ->
            val me = call.requireUser()
            if (call.pathParams["portalId"] != CURRENT) throw HttpError(404, "No such portal", "NOT_FOUND")
            val userId = call.json["portalUsrId"]?.toString().orEmpty()
            if (members(me.userId).none { it.userId == userId }) throw HttpError(404, "No such user", "NOT_FOUND")
            val value = (call.json["value"] as? Number)?.toInt()
            reactions.getOrPut(me.userId) { Collections.synchronizedMap(HashMap()) }[userId] = value
            var isMatch = swipe.isMatch(me.userId, userId)
            if (value != null && value > 0) {
                swipe.decisions.getOrPut(me.userId) { ConcurrentHashMap() }[userId] = "like"
                val other = swipe.decisionOf(userId, me.userId)
                if (other == "like" || other == "superlike") {
                    swipe.matches.add(setOf(me.userId, userId))
                    isMatch = true
                }
            }
            Reply(body = mapOf("portalUsrId" to userId, "value" to value, "isMatch" to isMatch))
        }
    }

    private fun members(viewer: String): List<Accounts.Account> = backend.accounts.all()
        .filter { it.registered && !it.disabled && it.userId != viewer }
        .filter { viewer !in swipe.blocks[it.userId].orEmpty() && it.userId !in swipe.blocks[viewer].orEmpty() }
        .filter { other -> swipe.reports[viewer].orEmpty().none { it["userId"] == other.userId } }
        .sortedBy { it.data["firstName"]?.toString() ?: it.userId }

    private fun portalOf(viewer: String): Map<String, Any?> = mapOf(
        "portal" to mapOf(
            "id" to CURRENT,
            "name" to "Portal",
            "users" to members(viewer).map {
                mapOf(
                    "id" to it.userId,
                    "name" to it.data["firstName"],
                    "age" to it.data["age"],
                    "photoUrl" to (it.data["photos"] as? List<*>)?.firstOrNull()?.let { p -> (p as? Map<*, *>)?.get("url") ?: p }?.toString(),
                )
            },
        ),
    )

    companion object {
        const val CURRENT = "current"
    }
}
