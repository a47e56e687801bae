/*
 * Stand-in backend (see Backend.kt): account migration. A token of a partner service is exchanged
 * for an account here: the first exchange creates the account, later ones sign in to it.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class MigrationEndpoints(private val backend: Backend) {
    /** Tokens the partner services issued: token to the partner's user id. */
    val partnerTokens = ConcurrentHashMap<String, String>()

    /** Partner user id to the account made for it here. */
    val migrated = ConcurrentHashMap<String, String>()

    fun register() {
        backend.route("POST", "/api/auth/affinitytokenexchange") { call -> exchange(call, "affinity", call.json["token"]) }
        backend.route("POST", "/api/auth/salamstokenexchange") { call -> exchange(call, "salams", call.json["token"]) }
    }

    private fun exchange(call: Call, partner: String, token: Any?): Reply {
        backend.accounts.session(call.header("Authorization")) ?: throw HttpError(401, "Unauthorized", "UNAUTHORIZED")
        val partnerUser = partnerTokens[token?.toString()] ?: throw HttpError(400, "Unknown token", "INVALID_TOKEN")
        val userId = migrated.getOrPut("$partner/$partnerUser") {
            backend.accounts.create(null).also { it.registered = true }.userId
        }
        return Reply(body = mapOf("loginDisabled" to 0, "encryptedUserId" to userId, "token" to backend.accounts.issue(userId)))
    }
}
