package auth

/**
 * Authentication token.
 *
 * @property token The string representation of the authentication token.
 */
data class AuthToken(
    val token: String
)
