/*
 * Stand-in backend (see Backend.kt): the profile transfer ("pier to pier") service. A transfer
 * decision says whether the user may move the profile to the partner brand; a transfer is started
 * from an eligible decision and completed (confirmed) with the answers to its gaps. Each decision
 * and transfer keeps its state; the web app the transfer modal shows is built for each decision and
 * served as a zip archive. It also keeps where a decision's modal was shown and the events the
 * engine sends.
 */
package backend

import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class PierToPierEndpoints(private val backend: Backend) {
    /** decisions[decisionId] = {userId, brand, decision, factors, displayed (where its modal was shown), impressions}. */
    val decisions = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** transfers[transferId] = {userId, decisionId, state = "started" | "completed", gaps}. */
    val transfers = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** events[userId] = the events the engine sent for the user, oldest first. */
    val events = ConcurrentHashMap<String, MutableList<Map<*, *>>>()
    /** allowSensitive[brandId] = false: decisions for the brand take no sensitive factors (remote_config). */
    val allowSensitive = ConcurrentHashMap<String, Boolean>()

    /** The service's key pair; clients encrypt request bodies for its public key. */
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    fun register() {
        for (version in listOf("v1", "v2", "v3")) {
            backend.route("POST", "/$version/pier_to_pier/transfer_decision") { secure(it, ::decide) }
        }
        backend.route("POST", "/v1/pier_to_pier/start_transfer") { secure(it, ::start) }
        for (version in listOf("v1", "v3")) {
            backend.route("POST", "/$version/pier_to_pier/complete_transfer") { secure(it, ::complete) }
        }
        backend.route("GET", "/v1/pier_to_pier/public_key") {
            Reply(body = mapOf("public_key" to Base64.getEncoder().encodeToString(keyPair.public.encoded)))
        }
        backend.route("GET", "/pier_to_pier/webapp/{decisionId}") { webApp(it) }
        backend.route("GET", "/v1/pier_to_pier/remote_config") { call ->
            val brand = brandOf(call)
            Reply(body = mapOf("allow_sensitive" to (allowSensitive[brand] ?: true)))
        }
        backend.route("POST", "/v1/pier_to_pier/mark_decision_displayed") { secure(it, ::markDisplayed) }
        backend.route("POST", "/v1/pier_to_pier/companion_ad_impression") { secure(it, ::companionAdImpression) }
        backend.route("POST", "/v1/pier_to_pier/events") { secure(it, ::receiveEvents) }
    }

    /**
     * A body sent with P2P-Encrypted is {"key","iv","payload"}: the AES-GCM key wrapped with RSA-OAEP
     * for the service's key. The handler sees the plain request; a successful answer goes back
     * encrypted with the same AES key.
     */
    private fun secure(call: Call, handler: (Call) -> Reply): Reply {
        if (call.header("P2P-Encrypted") != "true") return handler(call)
        val b64 = Base64.getDecoder()
        val key = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").run {
            init(Cipher.DECRYPT_MODE, keyPair.private)
            SecretKeySpec(doFinal(b64.decode(call.json["key"].toString())), "AES")
        }
        val plain = try {
            Cipher.getInstance("AES/GCM/NoPadding").run {
                init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, b64.decode(call.json["iv"].toString())))
                String(doFinal(b64.decode(call.json["payload"].toString())))
            }
        } catch (e: java.security.GeneralSecurityException) {
            throw HttpError(400, "Body cannot be decrypted", "BAD_ENCRYPTION")
        }
        val reply = handler(Call(backend, call.method, call.path, call.pathParams, call.query, call.headers, plain))
        val iv = ByteArray(12).also { java.security.SecureRandom().nextBytes(it) }
        val payload = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
            doFinal(backend.toJson(reply.body).toByteArray())
        }
        val enc = Base64.getEncoder()
        return Reply(reply.code, mapOf("iv" to enc.encodeToString(iv), "payload" to enc.encodeToString(payload)))
    }

    private fun headers(call: Call): String {
        call.requireUser()
        return brandOf(call)
    }

    private fun brandOf(call: Call): String {
        listOf("P2P-Semantic-Version", "P2P-Platform").forEach {
            if (call.header(it).isNullOrBlank()) throw HttpError(400, "Missing header $it", "MISSING_HEADER")
        }
        return call.header("P2P-Brand")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing header P2P-Brand", "MISSING_HEADER")
    }

    // A registered adult (by the birth date in the factors) may transfer; the X-Mock-Transfer-Decision header names the
    // brand the transfer must go to.
    private fun decide(call: Call): Reply {
        val brand = headers(call)
        val me = call.requireUser()
        val factors = call.json["general_factors"] as? Map<*, *>
        val birthday = (factors?.get("birthday") ?: factors?.get("birth_date_iso8601")) as? String
        val adult = runCatching { java.time.LocalDate.parse(birthday).plusYears(18) <= java.time.LocalDate.now() }.getOrDefault(false)
        val eligible = me.registered && adult
        val id = UUID.randomUUID().toString()
        val decision = if (eligible) "eligible" else "ineligible"
        decisions[id] = ConcurrentHashMap<String, Any?>(mapOf("userId" to me.userId, "brand" to brand, "decision" to decision, "factors" to (factors ?: emptyMap<String, Any?>())))
        // An eligible decision names the campaign and the transfer modal's web app.
        val modal = if (!eligible) emptyMap() else mapOf(
            "transfer_type" to "email", "campaign_id" to UUID.nameUUIDFromBytes("campaign-$brand".toByteArray()).toString(),
            "campaign_description" to "profile transfer", "variant_id" to UUID.nameUUIDFromBytes("variant-$brand".toByteArray()).toString(),
            "assets_url" to "${backend.url}/pier_to_pier/webapp/$id", "target_route" to "index.html", "asset_cache_id" to id,
        ) + call.header("X-Mock-Transfer-Decision").let { if (it == null) emptyMap() else mapOf("target_brand" to it) }
        return Reply(body = mapOf("decision_id" to id, "decision" to decision, "is_eligible" to eligible) + modal)
    }

    private fun start(call: Call): Reply {
        headers(call)
        val me = call.requireUser()
        val decisionId = call.json["decision_id"]?.toString().orEmpty()
        val decision = decisions[decisionId]?.takeIf { it["userId"] == me.userId }
            ?: throw HttpError(404, "Unknown decision", "UNKNOWN_DECISION")
        if (decision["decision"] != "eligible") throw HttpError(403, "Not eligible", "NOT_ELIGIBLE")
        val profile = call.json["profile"] as? Map<*, *> ?: emptyMap<String, Any?>()
        // The profile fields the partner brand needs and the request left empty are the gaps.
        val gapProfile = listOf("first_name", "dob", "photos").filter { (profile[it] as? Collection<*>)?.isEmpty() ?: (profile[it]?.toString().isNullOrBlank()) }
        val id = UUID.randomUUID().toString()
        transfers[id] = ConcurrentHashMap<String, Any?>(mapOf("userId" to me.userId, "decisionId" to decisionId, "state" to "started", "gapProfile" to gapProfile))
        val email = me.data["email"]?.toString()
        return Reply(
            body = mapOf(
                "transfer_id" to id, "order" to listOf("profile", "preferences"),
                "email_redacted" to email?.replace(Regex("(?<=.).(?=[^@]*@)"), "*"),
                "phone_redacted" to me.data["phone"]?.toString()?.let { "*".repeat((it.length - 2).coerceAtLeast(0)) + it.takeLast(2) },
                "gap_profile" to gapProfile, "gap_preference" to emptyList<String>(),
            ),
        )
    }

    // Only a started transfer of the caller's can be completed, once, with an answer for each gap.
    private fun complete(call: Call): Reply {
        headers(call)
        val me = call.requireUser()
        val transfer = transfers[call.json["transfer_id"]?.toString().orEmpty()]?.takeIf { it["userId"] == me.userId }
            ?: throw HttpError(404, "Unknown transfer", "UNKNOWN_TRANSFER")
        if (transfer["state"] != "started") throw HttpError(409, "Transfer already ${transfer["state"]}", "INVALID_STATE")
        val answered = (call.json["profile_gaps"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("name")?.toString() }
        val missing = (transfer["gapProfile"] as List<*>).filter { it !in answered }
        if (missing.isNotEmpty()) throw HttpError(400, "Missing answers: $missing", "MISSING_GAPS")
        transfer["state"] = "completed"
        return Reply(body = mapOf("transfer_id" to call.json["transfer_id"], "status" to "completed", "download_link" to "${backend.url}/pier_to_pier/webapp/${transfer["decisionId"]}"))
    }

    /** A decision of the caller's (404 for another's or an unknown one). */
    private fun decisionOf(call: Call): MutableMap<String, Any?> {
        val me = call.requireUser()
        return decisions[call.json["decision_id"]?.toString().orEmpty()]?.takeIf { it["userId"] == me.userId }
            ?: throw HttpError(404, "Unknown decision", "UNKNOWN_DECISION")
    }

    private fun markDisplayed(call: Call): Reply {
        headers(call)
        decisionOf(call)["displayed"] = call.json["presentation_source"]?.toString() ?: throw HttpError(400, "Missing presentation_source", "MISSING_FIELD")
        return Reply(body = emptyMap<String, Any?>())
    }

    private fun companionAdImpression(call: Call): Reply {
        headers(call)
        decisionOf(call).merge("impressions", 1) { a, b -> (a as Int) + (b as Int) }
        return Reply(body = emptyMap<String, Any?>())
    }

    private fun receiveEvents(call: Call): Reply {
        headers(call)
        val received = (call.json["events"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        events.getOrPut(call.requireUser().userId) { java.util.Collections.synchronizedList(mutableListOf()) } += received
        return Reply(body = emptyMap<String, Any?>())
    }

    /**
     * An eligible decision's web app: a zip with its page, made for the decision's campaign and brand, and the manifest
     * that lists the web app's files.
     */
    private fun webApp(call: Call): Reply {
        val id = call.pathParams["decisionId"].orEmpty()
        val decision = decisions[id]?.takeIf { it["decision"] == "eligible" } ?: throw HttpError(404, "Unknown decision", "UNKNOWN_DECISION")
        val page = "<html><body><div id=\"transfer\" data-decision=\"$id\" data-brand=\"${decision["brand"]}\">profile transfer</div></body></html>"
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                for ((name, content) in listOf("index.html" to page, "manifest.json" to backend.toJson(mapOf("files" to listOf("index.html"))))) {
                    zip.putNextEntry(ZipEntry(name))
                    zip.write(content.toByteArray())
                    zip.closeEntry()
                }
            }
        }.toByteArray()
        return Reply(body = null, contentType = "application/zip", bytes = bytes)
    }
}
