/*
 * Stand-in backend (see Backend.kt): onboarding — the checks of the first steps (name, email, age),
 * account registration and what the later steps save (profile settings, essays, email, location, brand
 * survey, email opt-in, the email verification code, the final profile submit). Registered fields land in the account's data, where
 * the profile endpoints read them.
 */
package backend

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class OnboardingEndpoints(private val backend: Backend) {
    private val accounts get() = backend.accounts
    private val random = java.security.SecureRandom()

    /** Brand survey answers ("Other", id 8, takes free text). */
    private val surveyAnswers = listOf("Search engine", "Friend or family", "Social media", "TV", "Other")
        .mapIndexed { i, label -> mapOf("id" to if (label == "Other") OTHER_ID else i + 1, "label" to label, "hasInput" to (label == "Other")) }

    fun register() {
        backend.route("POST", "/api/onboarding/validate/firstname") { call ->
            val name = call.json["name"]?.toString().orEmpty().trim()
            if (name.isEmpty() || name.length > 50 || name.any { it.isDigit() }) {
                throw HttpError(400, "Invalid first name", "INVALID_NAME")
            }
            Reply(204)
        }

        backend.route("POST", "/api/onboarding/validate/credentials") { call ->
            val email = call.json["email"]?.toString().orEmpty().trim()
            val errors = when {
                !EMAIL.matches(email) -> listOf("Invalid")
                accounts.all().any { it.registered && it.data["email"]?.toString().equals(email, true) } -> listOf("AlreadyExists")
                else -> emptyList()
            }
            Reply(body = mapOf("status" to mapOf("isAvailable" to errors.isEmpty(), "errors" to errors)))
        }

        backend.route("POST", "/api/onboarding/validate/age") { call ->
            val age = ageOf(call.json["birthDate"]?.toString()) ?: throw HttpError(400, "Invalid birth date", "INVALID_BIRTHDATE")
            if (age < MIN_AGE) throw HttpError(400, "Too young", "UNDERAGE")
            Reply(204)
        }

        // Registers the account the session's token belongs to (made at SMS or Google sign-in).
        backend.route("POST", "/api/onboarding/register") { call ->
            val session = accounts.session(call.header("Authorization")) ?: throw HttpError(401, "Unauthorized", "UNAUTHORIZED")
            val body = call.json
            val required = listOf("firstName", "birthday", "selfGender", "seekingGender")
            val missing = required.filter { body[it] == null || body[it].toString().isBlank() || body[it] == "UNDEFINED" }
            if (missing.isNotEmpty()) throw HttpError(400, "Missing " + missing.joinToString(), "MISSING_FIELDS")
            val age = ageOf(body["birthday"]?.toString()) ?: throw HttpError(400, "Invalid birth date", "INVALID_BIRTHDATE")
            if (age < MIN_AGE) throw HttpError(400, "Too young", "UNDERAGE")
            val account = session.userId?.let { accounts.account(it) } ?: accounts.create(body["phoneNumber"]?.toString())
            if (account.registered) throw HttpError(409, "Already registered", "ALREADY_REGISTERED")
            listOf("firstName", "email", "birthday", "selfGender", "seekingGender", "phoneNumber", "phoneNumberCountryCode")
                .forEach { key -> body[key]?.let { account.data[key] = it } }
            account.data["age"] = age
            account.registered = true
            Reply(body = mapOf("userId" to account.userId, "platformToken" to accounts.issue(account.userId)))
        }

        // The profile settings the steps save (intention, relationship, roots ...): id -> selected value(s). A step
        // sends every setting it loaded, the others with no selection: those keep their answers.
        backend.route("PUT", "/api/affinity/profile/selfattributes") { call ->
            val me = call.requireUser()
            val settings = (call.jsonValue as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            if (settings.any { (it["id"] as? Number) == null }) throw HttpError(400, "Setting without id", "INVALID_SETTING")
            me.update<Map<*, *>>("attributes") { old ->
                val attributes = old.orEmpty().toMutableMap()
                settings.forEach { setting ->
                    val id = (setting["id"] as Number).toInt()
                    val values = (setting["selections"] as? List<*>).orEmpty().mapNotNull { ((it as? Map<*, *>)?.get("value") as? Number)?.toInt() }
                    if (values.isNotEmpty()) attributes[id] = if (values.size == 1) values[0] else values
                }
                attributes
            }
            Reply(204)
        }

        // Written profile texts (about me = attribute type 38, prompt answers): type -> text.
        val saveEssay = { call: Call ->
            val me = call.requireUser()
            val type = (call.json["attributeTypeId"] as? Number)?.toInt() ?: call.query("attributeType")?.toIntOrNull()
                ?: throw HttpError(400, "Missing attribute type", "INVALID_ESSAY")
            val value = call.json["value"]?.toString().orEmpty()
            // One atomic update: the app sends each changed text in its own request at once (lost updates otherwise).
            me.update<Map<*, *>>("essays") { old -> old.orEmpty().toMutableMap().apply { put(type, value) } }
            Reply(204)
        }
        backend.route("POST", "/api/selfessays", saveEssay)
        backend.route("PUT", "/api/selfessays", saveEssay)

        // The email a member gives (or changes) after registering; it must be free and well formed.
        backend.route("PUT", "/api/accounts/email") { call ->
            val me = call.requireUser()
            val email = call.json["email"]?.toString().orEmpty().trim()
            if (!EMAIL.matches(email)) throw HttpError(400, "Invalid email", "INVALID_EMAIL")
            if (accounts.all().any { it !== me && it.data["email"]?.toString().equals(email, true) }) {
                throw HttpError(409, "Email in use", "EMAIL_IN_USE")
            }
            me.data["email"] = email
            Reply(204)
        }

        // Where the member registered, from the location step.
        backend.route("POST", "/api/selfprofiles/location") { call ->
            val me = call.requireUser()
            val latitude = (call.json["latitude"] as? Number)?.toDouble()
            val longitude = (call.json["longitude"] as? Number)?.toDouble()
            if (latitude == null || longitude == null || latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
                throw HttpError(400, "Invalid location", "INVALID_LOCATION")
            }
            me.data["location"] = mapOf("latitude" to latitude, "longitude" to longitude)
            Reply(204)
        }

        // Own profile fields changed one by one (JSON-patch style: op replace/remove, path "/field");
        // the gender step saves "/gender" this way for a signed-in member.
        backend.route("PATCH", "/api/selfprofiles/{id}") { call ->
            val me = call.requireUser()
            if (call.pathParams["id"] != me.userId) throw HttpError(403, "Not your profile", "FORBIDDEN")
            val ops = (call.jsonValue as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            if (ops.any { it["path"]?.toString()?.startsWith("/") != true }) throw HttpError(400, "Invalid path", "INVALID_PATCH")
            ops.forEach { op ->
                val key = op["path"].toString().removePrefix("/")
                if (op["op"] == "remove") me.data.remove(key) else me.data[key] = op["value"]?.toString()?.toIntOrNull() ?: op["value"]
            }
            Reply(204)
        }

        // The end of onboarding: a registered member's profile goes live.
        backend.route("POST", "/api/users/submitprofile") { call ->
            val me = call.requireUser()
            if (!me.registered) throw HttpError(409, "Not registered", "NOT_REGISTERED")
            me.data["profileSubmitted"] = true
            Reply(204)
        }

        // Email verification: the status of the member's address, a six-digit code "mailed" to it
        // (kept in the account as emailCode), and the check of the code the member types.
        backend.route("GET", "/api/emailverification") { call ->
            val me = call.requireUser()
            val email = me.data["email"]?.toString() ?: return@route Reply(body = mapOf("items" to emptyList<Any>()))
            val verified = me.data["emailVerified"] == true
            Reply(body = mapOf("items" to listOf(mapOf("email" to email, "verified" to verified, "requirement" to if (verified) "NONE" else "OPTIONAL"))))
        }

        backend.route("POST", "/api/emailverification/code") { call ->
            val me = call.requireUser()
            if (me.data["email"] == null) throw HttpError(409, "No email to verify", "NO_EMAIL")
            me.data["emailCode"] = (100000 + random.nextInt(900000)).toString()
            Reply(204)
        }

        backend.route("POST", "/api/emailverification/verify") { call ->
            val me = call.requireUser()
            val code = call.json["code"]?.toString().orEmpty()
            if (code.isEmpty() || code != me.data["emailCode"]) throw HttpError(400, "Invalid code", "INVALID_CODE")
            me.data.remove("emailCode")
            me.data["emailVerified"] = true
            Reply(204)
        }

        // The member's account settings (profile visibility ...), changed by JSON-patch operations on "/<name>".
        backend.route("GET", "/api/usersettings") { call ->
            val me = call.requireUser()
            Reply(body = mapOf("settings" to (me.data["settings"] as? Map<*, *>).orEmpty()))
        }

        backend.route("PATCH", "/api/usersettings") { call ->
            val me = call.requireUser()
            me.update<Map<*, *>>("settings") { old ->
                val settings = old.orEmpty().toMutableMap()
                (call.jsonValue as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.forEach { op ->
                    val name = op["path"]?.toString()?.removePrefix("/")
                    if (name.isNullOrEmpty() || op["op"] !in listOf(null, "replace", "add")) throw HttpError(400, "Invalid operation", "INVALID_SETTING")
                    settings[name] = op["value"]
                }
                settings
            }
            Reply(204)
        }

        // The member's privacy consent: the answer to the consent prompt (accepted is false until answered), the
        // version of the consent text answered, and the consent manager's categories with the member's choices.
        backend.route("GET", "/api/marketing/privacyconsents") { call ->
            Reply(body = privacyConsentOf(call.requireUser()))
        }

        // Stores the answer and, when categories are sent, the member's choice for each editable category and partner.
        backend.route("POST", "/api/marketing/privacyconsents") { call ->
            val me = call.requireUser()
            val accepted = call.json["accepted"] as? Boolean ?: throw HttpError(400, "Missing answer", "INVALID_CONSENT")
            me.update<Map<*, *>>("consentChoices") { old ->
                val choices = old.orEmpty().toMutableMap()
                (call.json["categories"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.forEach { category ->
                    val known = CONSENT_CATEGORIES.firstOrNull { it["id"] == category["id"] } ?: throw HttpError(400, "Unknown category", "INVALID_CONSENT")
                    if (known["editable"] == true) choices[known["id"]] = category["allowNewTrackers"] == true
                    (category["partners"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.forEach { partner ->
                        val knownPartner = (known["partners"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["id"] == partner["id"] }
                        if (knownPartner?.get("editable") == true) choices[knownPartner["id"]] = partner["userConsent"] == true
                    }
                }
                choices
            }
            me.data["privacyConsent"] = mapOf("accepted" to accepted, "version" to (call.json["version"]?.toString() ?: CONSENT_VERSION))
            Reply(body = privacyConsentOf(me))
        }

        backend.route("GET", "/api/onboarding/survey") { Reply(body = mapOf("answers" to surveyAnswers)) }

        backend.route("POST", "/api/onboarding/survey") { call ->
            val me = call.requireUser()
            me.data["surveyResponses"] = call.json["responses"]
            Reply(204)
        }

        backend.route("PUT", "/api/onboarding/emailoptin") { call ->
            val me = call.requireUser()
            me.data["emailOptIn"] = call.json["optIn"] == true
            Reply(204)
        }
    }

    /** Age in whole years of a birth date written yyyy-MM-dd or MM/dd/yyyy; null when unreadable. */
    private fun ageOf(date: String?): Int? {
        if (date.isNullOrBlank()) return null
        val born = listOf("yyyy-MM-dd", "MM/dd/yyyy").firstNotNullOfOrNull { pattern ->
            runCatching { LocalDate.parse(date.take(10), DateTimeFormatter.ofPattern(pattern)) }.getOrNull()
        } ?: return null
        return Period.between(born, LocalDate.now()).years
    }

    private fun privacyConsentOf(me: Accounts.Account): Map<String, Any?> {
        val answer = me.data["privacyConsent"] as? Map<*, *>
        val choices = (me.data["consentChoices"] as? Map<*, *>).orEmpty()
        return mapOf(
            "accepted" to (answer?.get("accepted") == true),
            "version" to (answer?.get("version") ?: CONSENT_VERSION),
            "categories" to CONSENT_CATEGORIES.map { category ->
                category + mapOf(
                    "allowNewTrackers" to (choices[category["id"]] ?: category["allowNewTrackers"]),
                    "partners" to (category["partners"] as List<*>).map { it as Map<*, *> }.map { partner ->
                        partner + mapOf("categoryId" to category["id"], "userConsent" to (choices[partner["id"]] ?: partner["userConsent"]))
                    },
                )
            },
        )
    }

    private companion object {
        const val MIN_AGE = 18
        const val OTHER_ID = 8
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        /** The version of the consent text the backend serves. */
        const val CONSENT_VERSION = "10.8.0"

        fun partner(id: String, name: String, required: Boolean, consent: Boolean, url: String, index: Int) = mapOf(
            "id" to id, "name" to name, "required" to required, "editable" to !required, "userConsent" to consent,
            "metadata" to listOf(mapOf("id" to index, "partnerId" to id, "name" to name, "description" to "Data use by $name", "url" to url)),
        )

        /**
         * The consent manager's categories (ids as the app names them) and their partners; optional ones start refused.
         */
        val CONSENT_CATEGORIES: List<Map<String, Any?>> = listOf(
            mapOf("id" to "strictly_necessary", "name" to "Strictly necessary", "description" to "Needed for the service to work",
                "required" to true, "editable" to false, "allowNewTrackers" to true, "allowNewTrackersEditable" to false,
                "partners" to listOf(partner("app_backend", "App backend", true, true, "http://localhost/privacy/app_backend", 1))),
            mapOf("id" to "mg_sharing", "name" to "Sharing with partner brands", "description" to "Offers from partner brands",
                "required" to false, "editable" to true, "allowNewTrackers" to false, "allowNewTrackersEditable" to true,
                "partners" to listOf(
                    partner("cross_sell", "Cross sell", false, false, "http://localhost/privacy/cross_sell", 2),
                    partner("sensitive_data", "Sensitive data", false, false, "http://localhost/privacy/sensitive_data", 3),
                )),
            mapOf("id" to "geofence", "name" to "Do not sell", "description" to "Sale or sharing of personal information",
                "required" to false, "editable" to true, "allowNewTrackers" to false, "allowNewTrackersEditable" to true,
                "partners" to emptyList<Any>()),
        )
    }
}
