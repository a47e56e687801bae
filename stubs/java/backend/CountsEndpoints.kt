/*
 * Stand-in backend (see Backend.kt): the nav bar's badge counts of the signed-in user (GET /api/counts), computed
 * from the browse area's likes, matches and messages and the notes area's received notes.
 */
package backend

class CountsEndpoints(private val backend: Backend) {
    private val swipe: SwipeEndpoints get() = backend.areas.filterIsInstance<SwipeEndpoints>().first()
    private val notes: NotesEndpoints get() = backend.areas.filterIsInstance<NotesEndpoints>().first()

    fun register() {
        backend.route("GET", "/api/counts") { call ->
            val me = call.requireUser().userId
            val talks = swipe.matchedWith(me).map { swipe.messages[setOf(me, it)].orEmpty().toList() to it }
            val likes = swipe.pendingLikers(me).size
            val unread = talks.count { (list, other) -> list.any { it["from"] == other && it["hasRecipientRead"] != true } }
            Reply(
                body = mapOf(
                    "count" to unread,
                    "newActivityCount" to likes,
                    "newConnectionsCount" to talks.count { it.first.isEmpty() },
                    "conversationsCount" to talks.count { it.first.isNotEmpty() },
                    "swly" to likes,
                    "notesCount" to notes.received[me].orEmpty().size,
                ),
            )
        }
    }
}
