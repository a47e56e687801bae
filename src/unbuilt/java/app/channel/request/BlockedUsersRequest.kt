/*
 * Builds the query for the block endpoint of one user: the URL-encoded result of user?.g() is
 * formatted into the URL once at construction, while token, limit and the optional user ID filter
 * are rebuilt on each read.
 */
package app.channel.request

import app.endpoint.ApiEndpoint
import app.util.urlEncode
import com.sendbird.android.user.User
import commands.ParamsRequest

internal class BlockedUsersRequest(
    val token: String,
    val limit: Int,
    val userIds: List<String>?,
    override val user: User?
) : ParamsRequest {
    private val url: String

    //UserIds
    override val multiParams: Map<String, Collection<String>>
        get() {
            val multiParams: MutableMap<String, Collection<String>> =
                HashMap()
            // A null or empty list leaves user_ids out, so an empty map is returned.
            if (userIds != null && userIds.isNotEmpty()) {
                multiParams["user_ids"] = userIds
            }
            return multiParams
        }

    override val baseUrl: String
        get() = url

    override val params: Map<String, String>
        get() {
            val params: MutableMap<String, String> =
                HashMap()
            params["token"] = token
            params["limit"] = limit.toString()
            return params
        }

    init {
        url = String.format(
            ApiEndpoint.USERS_USERID_BLOCK.publicUrl(),
            urlEncode(user?.g())
        )
    }
}
