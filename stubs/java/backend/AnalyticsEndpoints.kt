/*
 * Stand-in backend (see Backend.kt): the analytics endpoints keep every event they receive, in
 * order, with the user who sent it.
 */
package backend

import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsEndpoints(private val backend: Backend) {
    class Received(val endpoint: String, val userId: String?, val event: Map<*, *>)

    val received: MutableList<Received> = CopyOnWriteArrayList()

    fun register() {
        backend.route("POST", "/api/useractivityevents") { call ->
            val user = backend.accounts.byToken(call.header("Authorization"))
            val events = (call.jsonValue as? List<*>)?.mapNotNull { it as? Map<*, *> } ?: throw HttpError(400, "a list of events is required")
            if (events.any { it["eventName"]?.toString().isNullOrBlank() }) throw HttpError(400, "eventName is required")
            events.forEach { received += Received("useractivityevents", user?.userId, it) }
            Reply(204)
        }
        backend.route("POST", "/api/applicationeventtracking") { call ->
            val user = backend.accounts.byToken(call.header("Authorization"))
            if (call.json["eventName"]?.toString().isNullOrBlank()) throw HttpError(400, "eventName is required")
            received += Received("applicationeventtracking", user?.userId, call.json)
            Reply(body = mapOf("eventId" to received.size.toString()))
        }
        backend.route("POST", "/api/interstitialevents") { call ->
            val user = backend.accounts.byToken(call.header("Authorization"))
            received += Received("interstitialevents", user?.userId, call.json)
            Reply(204)
        }
    }
}
