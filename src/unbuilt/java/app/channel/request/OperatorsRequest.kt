/*
 * Builds the query for listing a channel's operators: init picks the open- or group-channel
 * endpoint and formats the encoded channel URL in once, and params is rebuilt on each read.
 */
package app.channel.request

import app.endpoint.ApiEndpoint
import app.util.urlEncode
import commands.ParamsRequest

internal class OperatorsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    val token: String?,
    val limit: Int
) : ParamsRequest {
    private val url: String
    var flagged = false
    override val baseUrl: String
        get() = url

    override val params: Map<String, String>
        get() {
            val params: MutableMap<String, String> =
                LinkedHashMap()
            // A null token becomes an empty string, so the map always holds a token key; e.g. null
            // and 20 give {token=, limit=20}.
            params["token"] = token ?: ""
            params["limit"] = limit.toString()
            return params
        }

    override val isLogged: Boolean
        get() = flagged

    init {
        url = if (isOpenChannel) {
            String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_OPERATORS.publicUrl(), urlEncode(channelUrl))
        } else {
            String.format(
                ApiEndpoint.GROUPCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
                urlEncode(channelUrl)
            )
        }
    }
}
