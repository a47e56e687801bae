/*
 * Describes a parameterized request for one channel's details. The URL is built once from the
 * endpoint template and the URL-encoded channel URL. The fixed params ask for members and for read
 * and delivery receipts.
 */
package app.groupchannel

import commands.ParamsRequest
import api.ApiEndpoint
import utils.urlEncode

internal class ChannelDetailRequest(
    private val channelUrl: String,
    private val isInternal: Boolean
) : ParamsRequest {
    var isCompleted: Boolean = false
    private val url: String = String.format(
        ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isInternal),
        urlEncode(channelUrl)
    )
    /**
     * Computed once from the constructor flag, so isAllowed is true only when isInternal is false.
     */
    private val isExternal: Boolean = isInternal.not()

    /**
     * The getter builds a new map on each access, and linkedMapOf keeps the insertion order.
     */
    override val params: Map<String, String>
        get() = linkedMapOf(
            "member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true"
        )

    override fun getUrl(): String = url

    override fun isAllowed(): Boolean = isExternal

    /**
     * isCompleted starts false, and only callers change it.
     */
    override fun isLogged(): Boolean = isCompleted
}
