/*
 * Stand-in backend (see Backend.kt): the legal documents a user has consented to (document type
 * and version), as the app posts them.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class LegalConsentEndpoints(private val backend: Backend) {
    /** userId -> document type -> highest version consented to. */
    val consents = ConcurrentHashMap<String, ConcurrentHashMap<Int, Int>>()

    fun register() {
        backend.route("GET", "/api/legalconsents") { call ->
            val me = call.requireUser()
            val type = call.query("documentType")?.toIntOrNull()
            val max = call.query("maxResults")?.toIntOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "maxResults is required")
            val documents = consents[me.userId].orEmpty()
                .filter { type == null || it.key == type }
                .map { mapOf("documentType" to it.key, "version" to it.value) }
                .take(max)
            Reply(body = mapOf("documents" to documents))
        }
        backend.route("POST", "/api/legalconsents") { call ->
            val me = call.requireUser()
            val type = (call.json["documentType"] as? Number)?.toInt() ?: throw HttpError(400, "documentType is required")
            val version = (call.json["version"] as? Number)?.toInt()?.takeIf { it > 0 } ?: throw HttpError(400, "version is required")
            consents.getOrPut(me.userId) { ConcurrentHashMap() }.merge(type, version) { a, b -> maxOf(a, b) }
            Reply(204)
        }
    }
}
