/*
 * Builds a multipart request that creates a group channel with an uploaded cover file. getSession
 * turns the params into a string-only map. User ids are mapped from users or raw ids, processed,
 * deduplicated and joined. Every other field is converted to a string and passed through
 * putIfNotNull. The cover file and the map then become the body.
 */
package app.groupchannel

import app.message.params.GroupChannelParams
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import commands.SessionRequest
import api.ApiEndpoint
import java.io.File
import sh.A_2
import utils.IdListProcessor
import utils.mapToList
import utils.mapToListOrNull
import utils.putIfNotNull
import utils.toMultipartRequestBody
import utils.urlEncodeJoined

internal class CoverFileChannelCreateRequest(
    private val params: GroupChannelParams,
    private val coverFile: File,
    private val currentUser: User?
) : SessionRequest {
    private val url = ApiEndpoint.GROUPCHANNELS.publicUrl()

    override fun getUrl(): String = url

    override fun getUser(): User? = currentUser

    @Throws(SendbirdException::class)
    override fun getSession(): A_2 {
        val dataMap = HashMap<String, String>()

        // UserIdMapper turns User entries into their userId. distinct then keeps the first
        // occurrence of each id in order, so [a, b, a] becomes [a, b].
        val userIds = IdListProcessor.process(params.userIdsOrUsers.mapToList(rightMapper = UserIdMapper)).distinct()
        // operatorIds is null whenever mapToListOrNull returns null. In that case the let below
        // also yields null.
        val operatorIds = params.operatorIdsOrOperators.mapToListOrNull(null, OperatorIdMapper)?.distinct()

        // Falls back to a plain comma-separated list when the ids cannot be joined encoded
        dataMap["user_ids"] = urlEncodeJoined(userIds) ?: userIds.joinToString(",")
        // Unlike user_ids, operator_ids has no plain-join fallback. If urlEncodeJoined returns
        // null, null is what gets passed.
        dataMap.putIfNotNull("operator_ids", operatorIds?.let { urlEncodeJoined(it) })
        // The map holds only strings, so booleans and numbers become text such as "true", while a
        // null param stays null through the safe call.
        dataMap.putIfNotNull("is_super", params.isSuper?.toString())
        dataMap.putIfNotNull("is_broadcast", params.isBroadcast?.toString())
        dataMap.putIfNotNull("is_exclusive", params.isExclusive?.toString())
        dataMap.putIfNotNull("is_public", params.isPublic?.toString())
        dataMap.putIfNotNull("is_ephemeral", params.isEphemeral?.toString())
        dataMap.putIfNotNull("is_distinct", params.isDistinct?.toString())
        dataMap.putIfNotNull("is_discoverable", params.isDiscoverable?.toString())
        dataMap.putIfNotNull("channel_url", params.channelUrl)
        dataMap.putIfNotNull("name", params.name)
        dataMap.putIfNotNull("data", params.data)
        dataMap.putIfNotNull("custom_type", params.customType)
        dataMap.putIfNotNull("access_code", params.accessCode)
        dataMap.putIfNotNull("strict", params.strict?.toString())
        dataMap.putIfNotNull("message_survival_seconds", params.messageSurvivalSeconds?.toString())

        // The file goes in under the part name cover_file, and dataMap supplies the other fields.
        return coverFile.toMultipartRequestBody(dataMap, "cover_file")
    }
}
