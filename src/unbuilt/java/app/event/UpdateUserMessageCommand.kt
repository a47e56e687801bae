/*
 * Builds the update-user-message command by taking the shared body from buildJson and adding the
 * message text, poll id and mentioned message template from the user-message params.
 */
package app.event

import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import app.message.params.UserMessageUpdateParams
import json.putNullable
import commands.CommandType

class UpdateUserMessageCommand internal constructor(
    channelUrl: String,
    messageId: Long,
    private val params: UserMessageUpdateParams?,
    metaArrays: List<MessageMetaArray>?,
    addMetaArray: Boolean,
    metaArrayKey: Boolean?
) : MetaArrayCommand(
    CommandType.UPDATE_USER_MESSAGE, channelUrl, messageId, params, metaArrays, addMetaArray, metaArrayKey
) {

    /**
     * Returns the narrower UserMessageUpdateParams type so that toJson can reach the user-message
     * fields, while buildJson reads this same object.
     */
    override fun getParams(): UserMessageUpdateParams? = params

    override fun toJson(): JsonObject {
        return buildJson().apply {
            putNullable("message", getParams()?.message)
            putNullable("poll_id", getParams()?.pollId)
            putNullable("mentioned_message_template", getParams()?.mentionedMessageTemplate)
        }
    }

}
