/*
 * Base contract for outgoing requests. Only baseUrl must be supplied; the defaults give no
 * headers, the DEFAULT client type, no user and every flag true.
 */
package commands

import app.connection.ClientType
import com.sendbird.android.user.User

interface Request {

    val baseUrl: String
    val headers: Map<String, String>
        get() = mapOf()

    val method: ClientType
        get() = ClientType.DEFAULT

    val user: User?
        get() = null

    val isSigned: Boolean
        get() = true

    val isRetryable: Boolean
        get() = true

    val isLogged: Boolean
        get() = true

    val isAllowed: Boolean
        get() = true
}
