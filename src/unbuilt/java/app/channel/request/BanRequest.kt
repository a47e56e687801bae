/*
 * Builds the query for listing a channel's bans: init picks the open- or group-channel ban
 * endpoint and formats the encoded channel URL into it once, while params rebuilds token and limit
 * on each read.
 */
package app.channel.request

import app.endpoint.ApiEndpoint
import app.util.urlEncode
import commands.ParamsRequest

internal class BanRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    val token: String,
    val limit: Int
) : ParamsRequest {
    private val url: String
    /**
     * Read back through isLogged; false until a caller sets it.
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
        url = if (isOpenChannel) {
            String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_BAN.publicUrl(), urlEncode(channelUrl))
        } else {
            String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_BAN.publicUrl(), urlEncode(channelUrl))
        }
    }
}
