/*
 * Builds the query for fetching the current user's group channel change logs, anchored either on a
 * token or on a timestamp. The URL is fixed at construction from the current user, getParams
 * supplies the single-value query fields and getMultiParams supplies the repeatable custom_types
 * list.
 */
package chat.request

import api.ApiEndpoint
import com.sendbird.android.user.User
import commands.ParamsRequest
import app.message.params.GroupChannelChangeLogsParams
import utils.Either
import utils.MapUtils
import utils.UrlUtils

internal class ChangeLogsRequest(private val tokenOrTimestamp: Either<String, Long>, private val changeLogsParams: GroupChannelChangeLogsParams, private val currentUser: User?) :
    ParamsRequest {
    private val url = String.format(ApiEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), UrlUtils.urlEncode(currentUser?.g()))
    override fun getMultiParams(): Map<String, Collection<String>> {
        val multiParams = HashMap<String, Collection<String>>()
        // custom_types is only considered when the list exists, and the predicate holds it back
        // when the list is empty.
        changeLogsParams.customTypes?.let{ customTypes ->
            MapUtils.putIf(multiParams, "custom_types", customTypes) { customTypes.isNotEmpty() }
        }
        return multiParams
    }

    override fun getUser(): User? {
        return currentUser
    }

    override fun getBaseUrl(): String {
        return url
    }

    override fun getParams() = HashMap<String, String>().apply {
        // Exactly one anchor is sent: a Left sends its string as token, and a Right sends its Long
        // as change_ts, so Right(1000) gives change_ts=1000.
        when(tokenOrTimestamp) {
            is Either.Left -> MapUtils.putIfNonNull(this, "token", tokenOrTimestamp.value)
            is Either.Right -> put("change_ts", tokenOrTimestamp.value.toString())
        }
        put("show_member","true")
        put("show_read_receipt","true")
        put("show_delivery_receipt","true")
        // Only these two flags follow the params; the three flags above are always sent as true.
        put("show_empty", changeLogsParams.includeEmpty.toString())
        put("show_frozen", changeLogsParams.includeFrozen.toString())
    }
}
