/*
 * Builds a JSON request that creates a group channel, with the cover given as an optional URL
 * rather than a file. It handles ids the same way as the multipart variant. Booleans and numbers
 * keep their own JSON types instead of being turned into strings.
 */
package app.groupchannel

import app.message.params.GroupChannelParams
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import commands.SessionRequest
import api.ApiEndpoint
import sh.A_2
import utils.IdListProcessor
import utils.addIfNotNull
import utils.mapToList
import utils.mapToListOrNull
import utils.toJsonArray
import utils.toRequestBody

internal class CoverUrlChannelCreateRequest(
    private val params: GroupChannelParams,
    private val coverUrl: String?,
    private val currentUser: User?
) : SessionRequest {
    private val url = ApiEndpoint.GROUPCHANNELS.publicUrl()

    override fun getUrl(): String = url

    override fun getUser(): User? = currentUser

    override fun getSession(): A_2 {
        val dataObj = JsonObject()

        // distinct keeps the first occurrence of each id, so a repeated id is sent once.
        val userIds = IdListProcessor.process(params.userIdsOrUsers.mapToList(rightMapper = UserIdMapper)).distinct()
        val operatorIds = params.operatorIdsOrOperators.mapToListOrNull(null, OperatorIdMapper)?.distinct()

        // user_ids goes through E with no null check, unlike the addIfNotNull fields below.
        dataObj.E("user_ids", userIds.toJsonArray())
        // Operator ids are passed as a list here, not as a joined string as in the multipart
        // variant.
        dataObj.addIfNotNull("operator_ids", operatorIds)
        dataObj.addIfNotNull("is_super", params.isSuper)
        dataObj.addIfNotNull("is_broadcast", params.isBroadcast)
        dataObj.addIfNotNull("is_exclusive", params.isExclusive)
        dataObj.addIfNotNull("is_public", params.isPublic)
        dataObj.addIfNotNull("is_ephemeral", params.isEphemeral)
        dataObj.addIfNotNull("is_distinct", params.isDistinct)
        dataObj.addIfNotNull("is_discoverable", params.isDiscoverable)
        dataObj.addIfNotNull("channel_url", params.channelUrl)
        dataObj.addIfNotNull("name", params.name)
        // coverUrl comes from the constructor, not from params. A null value goes through
        // addIfNotNull like the optional params.
        dataObj.addIfNotNull("cover_url", coverUrl)
        dataObj.addIfNotNull("data", params.data)
        dataObj.addIfNotNull("custom_type", params.customType)
        dataObj.addIfNotNull("access_code", params.accessCode)
        dataObj.addIfNotNull("strict", params.strict)
        dataObj.addIfNotNull("message_survival_seconds", params.messageSurvivalSeconds)

        return dataObj.toRequestBody()
    }
}
