/*
 * Defines a suspending contract for reading the session: login and validity checks, the token, an
 * AppBrand value and whether a refresh is due.
 */
package datasource

interface AuthStateSource {

    suspend fun isLoggedIn(): Boolean
    suspend fun isSessionValid(): Boolean
    suspend fun getSessionToken(): String
    suspend fun getCurrentUser(): AppBrand
    suspend fun isRefreshNeeded(): Boolean

}
