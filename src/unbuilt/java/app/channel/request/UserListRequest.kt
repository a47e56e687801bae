/*
 * Builds the query for the user list endpoint, splitting filters between single-valued params and
 * multi-valued multiParams; both maps are rebuilt from the constructor values on each read, and
 * each optional filter goes in through putIfNonNull.
 */
package app.channel.request

import app.endpoint.ApiEndpoint
import app.util.putIfNonNull
import commands.ParamsRequest
import kotlin.Pair

internal class UserListRequest(
    private val token: String,
    private val limit: Int,
    private val userIds: List<String>?,
    private val metaDataFilter: Pair<String, List<String>>?,
    private val nicknameStartsWith: String?
) : ParamsRequest {
    private val url: String = ApiEndpoint.USERS.publicUrl()
    /**
     * Mirrored by isLogged; false until set.
     */
    var flagged = false
    override val multiParams: Map<String, Collection<String>>
        get() {
            val multiParams: MutableMap<String, Collection<String>> =
                HashMap()
            if (userIds != null && userIds.isNotEmpty()) {
                multiParams["user_ids"] = userIds
            }
            // The metadata filter is split across both maps: its key goes to params as metadatakey
            // and its values go here as metadatavalues_in; e.g. Pair("team", ["a", "b"]) gives
            // metadatakey=team and metadatavalues_in=[a, b].
            multiParams.putIfNonNull(
                "metadatavalues_in",
                metaDataFilter?.second
            )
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
            params.putIfNonNull(
                "nickname_startswith",
                nicknameStartsWith
            )
            params.putIfNonNull(
                "metadatakey",
                metaDataFilter?.first
            )
            return params
        }

    override val isLogged: Boolean
        get() = flagged
}
