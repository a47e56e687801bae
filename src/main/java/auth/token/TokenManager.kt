package auth.token

import auth.AuthToken
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the session's API token: in memory for the requests and stored so it survives a restart.
 */
interface TokenManager {
    /** The value of the Authorization header: the current token, or "" when there is none. */
    fun getApiKey(): String

    fun tokens(): StateFlow<AuthToken?>

    /** Takes a new token at once and stores it in the background. */
    fun registerToken(token: AuthToken)

    /** Takes a new token and returns once it is stored. */
    suspend fun refreshToken(token: AuthToken)

    suspend fun clear()
}
