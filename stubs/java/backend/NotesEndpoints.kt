/*
 * Stand-in backend (see Backend.kt): spotlight notes. A note sent to another user (POST /api/notes) is
 * paid from the sender's notes balance that PremiumEndpoints keeps (bought as the Notes consumable);
 * with none left it is refused. Sent notes are kept per receiver.
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class NotesEndpoints(private val backend: Backend) {
    /** Receiver's user id -> the notes sent to them (sender, message, tracking id). */
    val received = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    private val premium: PremiumEndpoints get() = backend.areas.filterIsInstance<PremiumEndpoints>().first()

    fun register() {
        backend.route("POST", "/api/notes") { call ->
            val me = call.requireUser()
            val userId = call.json["recipientUserId"]?.toString().orEmpty()
            if (userId.isEmpty() || backend.accounts.account(userId) == null) throw HttpError(404, "No such user", "NOT_FOUND")
            if (userId == me.userId) throw HttpError(400, "Not allowed on oneself", "SELF")
            val message = call.json["message"]?.toString().orEmpty()
            if (message.isBlank()) throw HttpError(400, "Empty note", "EMPTY_MESSAGE")
            val member = premium.member(me.userId)
            synchronized(member) {
                if (member.notes <= 0) throw HttpError(402, "No notes left", "NO_NOTES")
                member.notes -= 1
            }
            received.getOrPut(userId) { CopyOnWriteArrayList() }
                .add(mapOf("userId" to me.userId, "message" to message, "trackingId" to call.json["trackingId"]))
            Reply(body = mapOf("isSent" to true, "remaining" to member.notes))
        }
    }
}
