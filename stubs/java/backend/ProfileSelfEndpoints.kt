/*
 * Stand-in backend (see Backend.kt): the own profile's extras — daily streaks (an app-open event
 * a day; the streak is the run of consecutive days ending today, with a reward on its seventh day)
 * and photos (uploads checked as images, crops checked against the image, at most six; kept in
 * the account's "photos", which the profile endpoints read). State lives in the account's data.
 */
package backend

import java.io.ByteArrayInputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

class ProfileSelfEndpoints(private val backend: Backend) {
    /** The server's day; tests move it to play several days. */
    @Volatile var today: () -> LocalDate = { LocalDate.now(ZoneOffset.UTC) }

    fun register() {
        photoRoutes()
        stickerRoutes()
        attributeRoutes()
        searchRoutes()

        // The written prompts a member can answer (the answer is saved as the essay of the prompt's id).
        backend.route("GET", "/api/affinity/profile/promptsconfig") { call ->
            call.requireUser()
            Reply(body = mapOf("prompts" to PROMPTS.map { (id, title) -> mapOf("id" to id, "title" to title) }))
        }

        // The birth date given at registration (edit profile shows it).
        backend.route("GET", "/api/accounts/birthdate") { call ->
            Reply(body = mapOf("birthdate" to call.requireUser().data["birthday"]?.toString()?.take(10)))
        }

        // Account deletion (settings): a member with a subscription plan can't delete the account; deleting disables it and ends its sessions.
        backend.route("GET", "/api/accounts/deleteEligibilityStatus") { call ->
            val me = call.requireUser()
            val plan = backend.areas.filterIsInstance<PremiumEndpoints>().firstOrNull()?.member(me.userId)?.subscriptionLevel.orEmpty()
            Reply(body = mapOf("isEligible" to plan.isEmpty(), "ineligibilityReasons" to if (plan.isEmpty()) emptyList() else listOf("ActiveSubscription")))
        }
        backend.route("DELETE", "/api/accounts") { call ->
            val me = call.requireUser()
            me.disabled = true
            backend.accounts.revokeAll(me.userId)
            Reply(204)
        }

        // The account's certifications (type 8 is the selfie verification, status by constant name); none until one is recorded in "certifications".
        backend.route("GET", "/api/usercertifications") { call ->
            val account = call.requireUser()
            Reply(body = mapOf("certifications" to (account.data["certifications"] as? List<*>).orEmpty()))
        }

        // A voice answer to a catalogue prompt: an AAC recording (Base64) of 1 to 30 seconds with its waveform; it replaces
        // the account's answer with the same attribute GUID or prompt. The profile carries it (promptsOf "voice"), its
        // promptResponse being where the recording is served.
        backend.route("POST", "/api/selfvoiceprompts") { call ->
            val account = call.requireUser()
            val promptId = (call.json["promptId"] as? Number)?.toInt()
            val title = PROMPTS.firstOrNull { it.first == promptId }?.second ?: throw HttpError(400, "Unknown prompt $promptId", "INVALID_PROMPT")
            val audio = runCatching { Base64.getDecoder().decode(call.json["audio"]?.toString()) }.getOrNull()
            if (audio == null || audio.isEmpty() || call.json["audioFormat"] != "aac") throw HttpError(400, "An AAC recording is required", "INVALID_AUDIO")
            val metadata = call.json["metadata"] as? Map<*, *>
            val seconds = (metadata?.get("durationInSec") as? Number)?.toDouble() ?: 0.0
            if (seconds < 1 || seconds > MAX_VOICE_SECONDS) throw HttpError(400, "A recording lasts 1 to $MAX_VOICE_SECONDS seconds", "INVALID_DURATION")
            val guid = call.json["userProfileAttributeGUID"]?.toString() ?: UUID.randomUUID().toString()
            synchronized(account) {
                account.data["voicePrompts"] = voicePrompts(account).filterNot { it["guid"] == guid || it["promptId"] == promptId } +
                    mapOf("guid" to guid, "promptId" to promptId, "prompt" to title, "audio" to audio, "metadata" to metadata)
            }
            Reply(204)
        }

        backend.route("GET", "/api/selfvoiceprompts/{guid}/audio") { call ->
            val account = call.requireUser()
            val prompt = voicePrompts(account).firstOrNull { it["guid"] == call.pathParams["guid"] } ?: throw HttpError(404, "No such recording", "NOT_FOUND")
            Reply(contentType = "audio/aac", bytes = prompt["audio"] as ByteArray)
        }

        // Selfie verification: a face-scan session (its token and the SDK's keys), then the scan made in it. A scan must
        // name an open session of the account (each is used once); it puts the selfie certification under review
        // and answers with a result blob naming the session.
        backend.route("POST", "/api/selfieverification/facetec/createsession") { call ->
            val account = call.requireUser()
            val token = UUID.randomUUID().toString()
            synchronized(account) { account.data["selfieSessions"] = selfieSessions(account) + token }
            Reply(body = mapOf("sessionToken" to token, "productionKey" to "stand-in-production-key",
                "deviceKeyIdentifier" to "stand-in-device-key", "publicFaceScanEncryptionKey" to "stand-in-encryption-key"))
        }

        backend.route("POST", "/api/selfieverification/facetec/initiate") { call ->
            val account = call.requireUser()
            val scan = call.json["faceScanBase64"]?.toString()
                ?: throw HttpError(400, "A face scan is required", "INVALID_FACESCAN")
            val token = runCatching { String(Base64.getDecoder().decode(scan)).substringBefore(':') }.getOrNull()
            if (call.json["auditTrailBase64"]?.toString().isNullOrEmpty()) throw HttpError(400, "An audit trail is required", "INVALID_FACESCAN")
            synchronized(account) {
                val open = selfieSessions(account)
                if (token == null || token !in open) throw HttpError(400, "Unknown or used face-scan session", "INVALID_SESSION")
                account.data["selfieSessions"] = open - token
                account.data["certifications"] = (account.data["certifications"] as? List<*>).orEmpty()
                    .filterNot { (it as? Map<*, *>)?.get("type") == SELFIE_CERTIFICATION } + mapOf("type" to SELFIE_CERTIFICATION, "status" to "PENDING")
            }
            Reply(body = mapOf("status" to "PENDING", "scanResultBlob" to Base64.getEncoder().encodeToString("$token:PENDING".toByteArray())))
        }

        backend.route("POST", "/api/streaks/events") { call ->
            val account = call.requireUser()
            val event = call.json["event"]?.toString()
            if (event != "AppOpen") throw HttpError(400, "Unknown streak event $event", "INVALID_EVENT")
            synchronized(account) { account.data["streakDays"] = streakDays(account) + today().toString() }
            Reply(204)
        }

        backend.route("GET", "/api/streaks/status") { call ->
            val account = call.requireUser()
            val days = streakDays(account).map(LocalDate::parse).toSet()
            var day = today()
            if (day !in days) day = day.minusDays(1)
            var count = 0
            while (day in days) {
                count++
                day = day.minusDays(1)
            }
            val streakDay = if (count == 0) 0 else (count - 1) % STREAK_LENGTH + 1
            val reward = if (streakDay == STREAK_LENGTH) {
                mapOf("title" to "Streak reward", "subtitle" to "$STREAK_LENGTH days in a row", "rewardType" to "SUPERLIKE", "rewardTypeId" to 1)
            } else {
                null
            }
            val streak = mapOf("title" to "Day $streakDay", "startCount" to maxOf(streakDay - 1, 0), "streak" to streakDay)
            Reply(body = mapOf("streak" to streak, "haptic" to (count > 0), "reward" to reward))
        }

        backend.route("DELETE", "/api/streaks") { call ->
            val account = call.requireUser()
            account.data.remove("streakDays")
            Reply(204)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun voicePrompts(account: Accounts.Account): List<Map<String, Any?>> = (account.data["voicePrompts"] as? List<Map<String, Any?>>).orEmpty()

    @Suppress("UNCHECKED_CAST")
    private fun selfieSessions(account: Accounts.Account): List<String> = (account.data["selfieSessions"] as? List<String>).orEmpty()

    private fun photoRoutes() {
        backend.route("GET", "/api/photos") { call ->
            call.requireUser()
            val ids = call.query["userIds"].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
            val captions = call.query("includeCaptions") == "true"
            val items = ids.mapNotNull { backend.accounts.account(it) }.flatMap { account ->
                photos(account).mapIndexed { i, p -> view(account.userId, p, i, captions) }
            }
            Reply(body = mapOf("maxResults" to MAX_PHOTOS, "totalItems" to items.size, "items" to items))
        }

        backend.route("POST", "/api/photos") { call ->
            val account = call.requireUser()
            val uploads = call.jsonValue as? List<*> ?: throw HttpError(400, "Expected a list of photos", "INVALID_REQUEST")
            val results = synchronized(account) {
                val photos = photos(account).toMutableList()
                val results = uploads.mapIndexed { index, item ->
                    val upload = item as? Map<*, *> ?: emptyMap<String, Any?>()
                    val error = when {
                        photos.size >= MAX_PHOTOS -> ERROR_TOO_MANY
                        else -> check(upload)
                    }
                    if (error == null) {
                        val primary = upload["isPrimary"] == true || photos.isEmpty()
                        if (primary) photos.replaceAll { it + ("isPrimary" to false) }
                        val id = UUID.randomUUID().toString()
                        val url = upload["url"]?.toString()?.takeIf { it.isNotBlank() } ?: "${backend.url}/photos/$id.jpg"
                        photos += mapOf(
                            "id" to id, "url" to url, "isPrimary" to primary, "caption" to upload["caption"]?.toString().orEmpty(),
                            "crop" to upload["mainCropCoordinates"], "thumbnailCrop" to upload["thumbnailCropCoordinates"],
                            "lastModified" to Instant.now().toString(),
                        )
                        mapOf("id" to id, "index" to index, "wasPhotoAdded" to true, "errorCode" to null)
                    } else {
                        mapOf("id" to null, "index" to index, "wasPhotoAdded" to false, "errorCode" to error)
                    }
                }
                account.data["photos"] = photos
                results
            }
            Reply(body = mapOf("maxResults" to MAX_PHOTOS, "totalItems" to results.size, "items" to results))
        }

        backend.route("DELETE", "/api/photos/{imageId}") { call -> delete(call, listOf(call.pathParams.getValue("imageId"))) }

        backend.route("DELETE", "/api/photos") { call -> delete(call, call.query["imageIds"].orEmpty().flatMap { it.split(',') }) }

        // Reorder: the primary id first, then the secondary ids; each must be one of the member's photos.
        backend.route("PUT", "/api/photos") { call ->
            val account = call.requireUser()
            val body = call.json
            val ids = listOfNotNull(body["primaryPhotoImageId"]?.toString()) + (body["secondaryPhotoImageIds"] as? List<*>).orEmpty().map { it.toString() }
            synchronized(account) {
                val photos = photos(account)
                if (ids.isEmpty() || ids.any { id -> photos.none { it["id"] == id } }) throw HttpError(404, "No such photo", "PHOTO_NOT_FOUND")
                val ordered = photos.sortedBy { p -> ids.indexOf(p["id"]).let { if (it < 0) ids.size else it } }
                account.data["photos"] = ordered.mapIndexed { i, p -> p + ("isPrimary" to (i == 0)) }
            }
            Reply(204)
        }
    }

    private fun delete(call: Call, ids: List<String>): Reply {
        val account = call.requireUser()
        synchronized(account) {
            val photos = photos(account)
            if (ids.isEmpty() || ids.any { id -> photos.none { it["id"] == id } }) throw HttpError(404, "No such photo", "PHOTO_NOT_FOUND")
            val left = photos.filter { it["id"] !in ids }.toMutableList()
            if (left.isNotEmpty() && left.none { it["isPrimary"] == true }) left[0] = left[0] + ("isPrimary" to true)
            account.data["photos"] = left
        }
        return Reply(204)
    }

    /** Null when the upload is an image (or a link) whose crops lie inside it, else an error code. */
    private fun check(upload: Map<*, *>): Int? {
        val data = upload["data"]?.toString().orEmpty()
        if (data.isBlank()) return if (upload["url"]?.toString().isNullOrBlank()) ERROR_NOT_AN_IMAGE else null
        val image = try {
            ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(data.substringAfter("base64,"))))
        } catch (e: IllegalArgumentException) {
            null
        } ?: return ERROR_NOT_AN_IMAGE
        val crops = listOf(upload["mainCropCoordinates"], upload["thumbnailCropCoordinates"]).map { it as? Map<*, *> }
        val inside = crops.all { crop ->
            crop == null || run {
                val (x, y, w, h) = listOf("x", "y", "width", "height").map { (crop[it] as? Number)?.toInt() ?: 0 }
                x >= 0 && y >= 0 && w > 0 && h > 0 && x + w <= image.width && y + h <= image.height
            }
        }
        return if (inside) null else ERROR_BAD_CROP
    }

    private fun view(userId: String, photo: Map<String, Any?>, ordinal: Int, captions: Boolean) = mapOf(
        "userId" to userId, "id" to photo["id"], "uri" to photo["url"], "isPrimary" to (photo["isPrimary"] == true),
        "isPrimaryCapable" to true, "ordinal" to ordinal, "lastModified" to photo["lastModified"],
        "caption" to if (captions) photo["caption"] else null, "approvalStatus" to 1, "captionApprovalStatus" to 1,
        "contextTrackingId" to null,
    )

    @Suppress("UNCHECKED_CAST")
    private fun photos(account: Accounts.Account): List<Map<String, Any?>> =
        (account.data["photos"] as? List<Map<String, Any?>>).orEmpty()

    /** The account's answered written prompts as the profile carries them ("userProfilePrompts"): one per answered essay of a prompt's id, in answer order. */
    fun promptsOf(account: Accounts.Account): Map<String, Any?> {
        val essays = (account.data["essays"] as? Map<*, *>).orEmpty()
        val answered = PROMPTS.filter { (id, _) -> !essays[id]?.toString().isNullOrBlank() }
        return mapOf(
            "text" to answered.mapIndexed { order, (id, title) ->
                mapOf("promptResponse" to essays[id], "displayOrder" to order, "prompt" to title, "userProfileAttributeGUID" to "${account.userId}-$id", "promptId" to id)
            },
            "voice" to voicePrompts(account).mapIndexed { order, prompt ->
                mapOf("promptResponse" to "${backend.url}/api/selfvoiceprompts/${prompt["guid"]}/audio", "displayOrder" to order, "prompt" to prompt["prompt"],
                    "userProfileAttributeGUID" to prompt["guid"], "promptId" to prompt["promptId"], "metadata" to prompt["metadata"])
            },
        )
    }

    // Stickers: the catalogue by category, and the profile's stickers (at most MAX_STICKERS, known ids only),
    // kept in the account's "stickers"; the profile carries them ("userProfileStickers", stickersOf).
    private fun stickerRoutes() {
        backend.route("GET", "/api/affinity/stickersconfig") { call ->
            call.requireUser()
            val categories = STICKERS.groupBy { it.third }.map { (category, stickers) ->
                mapOf("title" to category, "isPlainCategory" to (category == "More"), "stickers" to stickers.map { sticker(it, null) })
            }
            Reply(body = mapOf("categories" to categories, "maxAllowed" to MAX_STICKERS))
        }
        backend.route("PUT", "/api/affinity/profile/stickers") { call ->
            val account = call.requireUser()
            val ids = (call.json["stickerIds"] as? List<*>).orEmpty().map { it.toString() }
            if (ids.isEmpty() || ids.size > MAX_STICKERS) throw HttpError(400, "From 1 to $MAX_STICKERS stickers", "INVALID_STICKERS")
            if (ids.any { id -> STICKERS.none { it.first == id } }) throw HttpError(400, "Unknown sticker", "INVALID_STICKERS")
            account.data["stickers"] = ids
            Reply(204)
        }
        backend.route("DELETE", "/api/affinity/profile/stickers") { call ->
            call.requireUser().data.remove("stickers")
            Reply(204)
        }
    }

    // Profile settings (attributes): the catalogue the edit screens and onboarding steps show (all, by ids, or by usage),
    // and the own answers, saved as the account's "attributes" (id -> value or values; same store as onboarding's
    // selfattributes) with "hiddenAttributes" (ids not shown on the profile); the profile carries them (attributesOf).
    private fun attributeRoutes() {
        backend.route("GET", "/api/affinity/profile/attributesconfig") { call ->
            call.requireUser()
            // Usage Seek (settings): what a member can search by: the search settings' ranges and the filterable settings.
            if (call.query("usage") == "Seek") return@route Reply(body = seekResponse(SEARCH.map { it.json() }, ATTRIBUTES.map { it.json() }))
            val ids = call.query["attributeIds"].orEmpty().flatMap { it.split(',') }.mapNotNull { it.toIntOrNull() }
            val categories = ATTRIBUTES.groupBy { it.category }.map { (category, settings) ->
                mapOf("id" to category, "name" to "Category $category", "settings" to settings.filter { ids.isEmpty() || it.id in ids }.map { it.json() })
            }.filter { (it["settings"] as List<*>).isNotEmpty() }
            Reply(body = mapOf("maxResults" to null, "totalItems" to categories.sumOf { (it["settings"] as List<*>).size }, "items" to categories))
        }
        backend.route("PUT", "/api/affinity/socialprofile/seekattributes") { call ->
            val me = call.requireUser()
            val settings = (call.jsonValue as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            // Both keys in one step (the inner update runs under the same lock).
            me.update<Map<*, *>>("attributes") { old ->
                val attributes = old.orEmpty().toMutableMap()
                me.update<Set<*>>("hiddenAttributes") { oldHidden ->
                    val hidden = oldHidden.orEmpty().toMutableSet()
                    settings.forEach { setting ->
                        val id = (setting["id"] as? Number)?.toInt() ?: throw HttpError(400, "Setting without id", "INVALID_SETTING")
                        val known = ATTRIBUTES.firstOrNull { it.id == id } ?: throw HttpError(400, "Unknown setting", "INVALID_SETTING")
                        val values = (setting["selections"] as? List<*>).orEmpty().mapNotNull { ((it as? Map<*, *>)?.get("value") as? Number)?.toInt() }
                        if (known.maxAllowed != null && values.size > known.maxAllowed) throw HttpError(400, "Too many selections", "INVALID_SETTING")
                        if (values.isEmpty()) attributes.remove(id) else attributes[id] = if (values.size == 1) values[0] else values
                        when (setting["isPublic"]) { false -> hidden.add(id); true -> hidden.remove(id) }
                    }
                    hidden
                }
                attributes
            }
            Reply(204)
        }
    }

    // Search preferences (settings): the member's age range (-1001), distance (-1002) and seeking gender (-1003) and
    // search filters (catalogue ids), saved as the account's "seekAttributes" (id -> values; defaults: the whole age range,
    // 50, the gender given at registration). Both GETs carry them in category 2 as the settings' selected options;
    // selfattributes also carries the settings a member answers about themselves (with their options).
    private fun searchRoutes() {
        backend.route("GET", "/api/affinity/profile/selfattributes") { call ->
            Reply(body = seekResponse(seekSettingsOf(call.requireUser()), ATTRIBUTES.map { it.json() }))
        }
        backend.route("GET", "/api/affinity/profile/seekattributes") { call ->
            Reply(body = seekResponse(seekSettingsOf(call.requireUser()), emptyList()))
        }
        backend.route("PUT", "/api/affinity/profile/seekattributes") { call ->
            val me = call.requireUser()
            me.update<Map<*, *>>("seekAttributes") { old ->
                val seek = old.orEmpty().toMutableMap()
                (call.jsonValue as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.forEach { setting ->
                    val id = (setting["id"] as? Number)?.toInt() ?: throw HttpError(400, "Setting without id", "INVALID_SETTING")
                    val values = (setting["selections"] as? List<*>).orEmpty().mapNotNull { ((it as? Map<*, *>)?.get("value") as? Number)?.toInt() }
                    when {
                        id == AGE && (values.size != 2 || values[0] > values[1] || values[0] < MIN_AGE || values[1] > MAX_AGE) ->
                            throw HttpError(400, "Invalid age range", "INVALID_SETTING")
                        id in listOf(DISTANCE, SEEKING) && values.size != 1 -> throw HttpError(400, "One value expected", "INVALID_SETTING")
                        id != APP_USE_INTENT && SEARCH.none { it.id == id } && ATTRIBUTES.none { it.id == id } ->
                            throw HttpError(400, "Unknown setting", "INVALID_SETTING")
                    }
                    if (values.isEmpty()) seek.remove(id) else seek[id] = values
                }
                seek
            }
            Reply(204)
        }
    }

    private fun seekSettingsOf(account: Accounts.Account): List<Map<String, Any?>> {
        val seek = (account.data["seekAttributes"] as? Map<*, *>).orEmpty()
        val gender = account.data["seekingGender"].let { g -> (g as? Number)?.toInt() ?: GENDERS.indexOf(g?.toString()).takeIf { it > 0 } }
        val defaults = mapOf(AGE to listOf(MIN_AGE, MAX_AGE), DISTANCE to listOf(50), SEEKING to listOfNotNull(gender))
        // A setting without a value (no seeking gender given) is left out.
        return SEARCH.mapNotNull { setting ->
            val values = (seek[setting.id] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: defaults[setting.id].orEmpty()
            if (values.isEmpty()) return@mapNotNull null
            setting.json() + ("options" to values.map { mapOf("name" to it.toString(), "text" to it.toString(), "value" to it) })
        } + ATTRIBUTES.mapNotNull { a ->
            val values = (seek[a.id] as? List<*>) ?: return@mapNotNull null
            a.json() + ("options" to (a.json()["options"] as List<*>).filter { (it as Map<*, *>)["value"] in values })
        }
    }

    /** Settings (as json) grouped into their categories, as a ProfileSettingResponse. */
    private fun seekResponse(vararg groups: List<Map<String, Any?>>): Map<String, Any?> {
        val categories = groups.toList().flatten().groupBy { it["category"] }.map { (category, settings) ->
            mapOf("id" to category, "name" to "Category $category", "settings" to settings)
        }
        return mapOf("maxResults" to MAX_FILTERS, "totalItems" to categories.sumOf { (it["settings"] as List<*>).size }, "items" to categories)
    }

    /** The profile's answered settings as the profile carries them ("userProfileAttributes"). */
    fun attributesOf(account: Accounts.Account): List<Map<String, Any?>> {
        val attributes = (account.data["attributes"] as? Map<*, *>).orEmpty()
        val hidden = (account.data["hiddenAttributes"] as? Set<*>).orEmpty()
        return (ATTRIBUTES + INTENT).mapNotNull { setting ->
            val raw = attributes[setting.id] ?: attributes[setting.id.toString()] ?: return@mapNotNull null
            val values = (raw as? List<*> ?: listOf(raw)).mapNotNull { (it as? Number)?.toInt() }
            val responses = values.map { value ->
                val name = setting.options.firstOrNull { it.second == value }?.first ?: if (setting.slider) "${value / 12}' ${value % 12}\"" else value.toString()
                mapOf("name" to name, "text" to name, "value" to value)
            }
            mapOf("id" to setting.id, "text" to setting.text, "category" to setting.category, "displayOrder" to setting.id,
                "isPublicVisible" to (setting.id !in hidden), "responses" to responses, "icons" to listOf("ic_attribute_${setting.id}"))
        }
    }

    private class Attribute(val id: Int, val text: String, val category: Int, val inputType: String, val maxAllowed: Int?, val options: List<Pair<String, Int>>,
                            val editMode: String = "ProfileEdit") {
        val slider get() = inputType != "Value"
        fun json() = mapOf("id" to id, "text" to text, "category" to category, "displayOrder" to id, "editMode" to editMode,
            "inputType" to inputType, "maxAllowed" to maxAllowed, "minAllowed" to null, "isShowOnProfileUserEditable" to true,
            "options" to options.map { (name, value) -> mapOf("name" to name, "text" to name, "value" to value) })
    }

    private fun sticker(s: Triple<String, String, String>, position: Int?) = mapOf(
        "stickerId" to s.first, "title" to s.second, "name" to s.second, "categoryName" to s.third,
        "description" to "${s.second} (${s.third})", "imageUrl" to "${backend.url}/stickers/${s.first}.png", "type" to STICKERS.indexOf(s) + 1,
        "selected" to position?.let { 1 }, "position" to position,
    )

    /** The profile's stickers as the profile carries them ("userProfileStickers"), position from 1. */
    fun stickersOf(account: Accounts.Account): List<Map<String, Any?>> =
        (account.data["stickers"] as? List<*>).orEmpty().mapIndexedNotNull { i, id -> STICKERS.firstOrNull { it.first == id }?.let { sticker(it, i + 1) } }

    @Suppress("UNCHECKED_CAST")
    private fun streakDays(account: Accounts.Account): Set<String> = (account.data["streakDays"] as? Set<String>).orEmpty()

    private companion object {
        val STICKERS = listOf(Triple("s-coffee", "Coffee lover", "Food"), Triple("s-pizza", "Pizza first", "Food"),
            Triple("s-hiker", "Hiker", "Outdoors"), Triple("s-cat", "Cat person", "More"))
        const val MAX_STICKERS = 1
        // Settings: height in inches (a slider from its first to its last option), and lists to pick from.
        val ATTRIBUTES = listOf(
            Attribute(1, "Height", 1, "SingleRangeSlider", 1, listOf("4' 0\"" to 48, "7' 11\"" to 95)),
            Attribute(9, "Education", 1, "Value", 1, listOf("High school" to 1, "College" to 2, "Graduate degree" to 3)),
            Attribute(20, "Languages", 2, "Value", 3, listOf("English" to 1, "Spanish" to 2, "French" to 3, "German" to 4)),
            // Asked in onboarding (the roots, denominations and pronouns steps fetch them by id): "Important" settings,
            // which edit profile keeps out of its rows and the filters count as filters.
            Attribute(412, "Roots", 3, "Value", 2, listOf("African" to 1, "Asian" to 2, "European" to 3, "Latin American" to 4), "Important"),
            Attribute(825, "Denomination", 3, "Value", 1, listOf("Catholic" to 1, "Protestant" to 2, "Orthodox" to 3, "Other" to 4), "Important"),
            Attribute(503, "Pronouns", 3, "Value", 1, listOf("She/her" to 1, "He/him" to 2, "They/them" to 3), "Important"),
            // The dating intent (156) and friendship (504) steps offer these options.
            Attribute(156, "Looking for", 3, "Value", 1, listOf("A relationship" to 1, "Something casual" to 2, "Not sure yet" to 3), "Important"),
            Attribute(504, "Friendship", 3, "Value", 1, listOf("Activity partners" to 1, "Chatting" to 2, "Going out" to 3), "Important"),
        )
        // Search settings (category 2): their options are the ranges a member picks from (distance: the slider's steps).
        const val AGE = -1001
        const val DISTANCE = -1002
        const val SEEKING = -1003
        const val APP_USE_INTENT = 414
        /** The app-use intent the intention step saves (the profile carries it; the swiper reads the member's modes from it). */
        private val INTENT = Attribute(APP_USE_INTENT, "App use", 3, "Value", 1, listOf("Dating" to 1, "Social" to 2, "Social and dating" to 3), "Important")
        const val MIN_AGE = 18
        const val MAX_AGE = 99
        const val MAX_FILTERS = 3
        val GENDERS = listOf("UNDEFINED", "MALE", "FEMALE", "BOTH")
        val SEARCH = listOf(
            Attribute(AGE, "Age", 2, "MultiRangeSlider", 2, listOf("$MIN_AGE" to MIN_AGE, "$MAX_AGE" to MAX_AGE)),
            Attribute(DISTANCE, "Distance", 2, "SingleRangeSlider", 1, listOf(10, 25, 50, 100, 250).map { "$it" to it }),
            Attribute(SEEKING, "Seeking", 2, "Value", 1, GENDERS.drop(1).mapIndexed { i, g -> g to i + 1 }),
        )
        val PROMPTS = listOf(301 to "My simple pleasures", 302 to "A perfect Sunday", 303 to "I'm looking for")
        const val SELFIE_CERTIFICATION = 8
        const val MAX_VOICE_SECONDS = 30
        const val STREAK_LENGTH = 7
        const val MAX_PHOTOS = 6
        const val ERROR_NOT_AN_IMAGE = 1
        const val ERROR_BAD_CROP = 2
        const val ERROR_TOO_MANY = 3
    }
}
