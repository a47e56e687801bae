package auth

/** The API token the backend issued for the session. */
data class AuthToken(val token: String)
