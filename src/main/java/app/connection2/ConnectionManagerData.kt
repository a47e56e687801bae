/*
 * Holds a mutable auth token and websocket host URL, either of which may be null, with equality
 * over both fields. Two instances are equal when both strings match, even after
 * updateConnectionData replaces them.
 */
package app.connection2

class ConnectionManagerData(
    var authToken: String? = null,
    var wsHostUrl: String? = null,
) {
    fun updateConnectionData(
        authToken: String?,
        wsHostUrl: String?,
    ) {
        this.authToken = authToken
        this.wsHostUrl = wsHostUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionManagerData) return false

        if (authToken != other.authToken) return false
        if (wsHostUrl != other.wsHostUrl) return false

        return true
    }

    /**
     * Null fields hash as 0, so the result is 31 times the token's hash plus the host's hash.
     */
    override fun hashCode(): Int {
        var result = authToken?.hashCode() ?: 0
        result = 31 * result + (wsHostUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ConnectionManagerData(authToken=$authToken, wsHostUrl=$wsHostUrl)"
}
