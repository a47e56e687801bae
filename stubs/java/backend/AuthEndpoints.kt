/*
 * Stand-in backend (see Backend.kt): sign-in (anonymous session, SMS code), token refresh.
 */
package backend

class AuthEndpoints(private val backend: Backend) {
    private val accounts get() = backend.accounts

    /** Google account (as named by its ID token) to the account made for it here. */
    private val googleAccounts = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun register() {
        // An anonymous session token, needed to ask for an SMS code.
        backend.route("POST", "/api/auth/anonymous") { Reply(body = mapOf("token" to accounts.issue(null))) }

        backend.route("POST", "/api/auth/sms/request") { call ->
            accounts.session(call.header("Authorization")) ?: throw HttpError(401, "Unauthorized", "UNAUTHORIZED")
            val phone = phoneOf(call)
            val id = accounts.startSmsVerification(phone)
            Reply(body = mapOf("token" to id, "codeLength" to accounts.smsCodeFor(phone)!!.length))
        }

        backend.route("POST", "/api/auth/sms/validate") { call ->
            val verification = call.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
            val phone = accounts.checkSmsCode(verification, call.json["verificationCode"]?.toString().orEmpty())
                ?: throw HttpError(400, "Invalid code", "INVALID_CODE")
            if (phone != phoneOf(call)) throw HttpError(400, "Invalid code", "INVALID_CODE")
            val account = accounts.byPhone(phone) ?: accounts.create(phone)
            if (account.disabled) throw HttpError(403, "Account disabled", "DISABLED")
            Reply(
                body = mapOf(
                    "token" to accounts.issue(account.userId),
                    // A blank id tells the app the user still has to register.
                    "encryptedUserId" to if (account.registered) account.userId else "",
                    "authStatus" to "Authenticated",
                ),
            )
        }

        // The countries a phone number may be from, with the lengths of their national numbers.
        backend.route("GET", "/api/auth/phonecountries") {
            Reply(body = mapOf("countries" to COUNTRIES.map { (name, iso, code, lengths) ->
                mapOf("countryName" to name, "iso2Code" to iso, "phoneCountryCode" to code,
                    "phoneValidationDetails" to mapOf("validLengths" to lengths))
            }))
        }

        // Google sign-in: the stand-in cannot check a Google ID token, so the token names the Google
        // account; its first sign-in creates the account.
        backend.route("POST", "/api/auth/google") { call ->
            val subject = call.json["idToken"]?.toString() ?: throw HttpError(400, "No token", "INVALID_TOKEN")
            val account = accounts.account(googleAccounts.getOrPut(subject) { accounts.create(null).userId })!!
            if (account.disabled) throw HttpError(403, "Account disabled", "DISABLED")
            // Unlike SMS, the app's Google sign-in (GoogleAuthViewModel) needs the member id even for a
            // new account; onboarding then finds no profile and registers it.
            Reply(body = mapOf("encryptedUserId" to account.userId,
                "token" to accounts.issue(account.userId), "loginDisabled" to 0))
        }

        // No account here has a second factor set up.
        backend.route("GET", "/api/auth/twofactor/methods") { call ->
            call.requireUser()
            Reply(body = mapOf("methods" to emptyList<Any>()))
        }

        // A new token for the one in the Authorization header, even when that one has expired;
        // 401 once its session was ended.
        backend.route("POST", "/api/auth/refresh") { call ->
            val token = accounts.refresh(call.header("Authorization")) ?: throw HttpError(401, "Session ended", "UNAUTHORIZED")
            Reply(body = mapOf("loginDisabled" to 0, "token" to token))
        }
    }

    private data class Country(val name: String, val iso: String, val code: Int, val lengths: List<Int>)

    private companion object {
        val COUNTRIES = listOf(
            Country("United States", "US", 1, listOf(10)),
            Country("Canada", "CA", 1, listOf(10)),
            Country("United Kingdom", "GB", 44, listOf(10)),
            Country("Germany", "DE", 49, listOf(10, 11)),
            Country("Australia", "AU", 61, listOf(9)),
        )
    }

    private fun phoneOf(call: Call): String =
        "+" + call.json["countryCode"]?.toString().orEmpty() + call.json["number"]?.toString().orEmpty()
}
