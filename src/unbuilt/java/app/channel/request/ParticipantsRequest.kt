/*
 * Builds the query for listing participants of an open channel; unlike the ban, mute and operator
 * requests there is no group-channel branch, so the encoded channel URL always goes into the
 * open-channel endpoint.
 */
package app.channel.request

import app.endpoint.ApiEndpoint
import app.util.urlEncode
import commands.ParamsRequest

internal class ParticipantsRequest(
    channelUrl: String,
    val token: String,
    val limit: Int
) : ParamsRequest {
    private val url: String
    /**
     * Mirrored by isLogged; starts false.
     */
    var flagged = false
    override val baseUrl: String
        get() = url

    override val params: Map<String, String>
        get() {
            val params: MutableMap<String, String> =
                LinkedHashMap()
            params["token"] = token
            params["limit"] = limit.toString()
            return params
        }

    override val isLogged: Boolean
        get() = flagged

    init {
        url = String.format(
            ApiEndpoint.OPENCHANNELS_CHANNELURL_PARTICIPANTS.publicUrl(),
            urlEncode(channelUrl)
        )
    }
}
