/*
 * Builds the JSON body shared by message-update commands: the channel URL and message id, optional
 * fields from the update params, mention data and an optional meta array block. Subclasses supply
 * the params through getParams and add their own fields to the object that buildJson returns.
 */
package app.event

import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import app.message.params.BaseMessageUpdateParams
import app.message2.MentionType
import json.putArray
import json.putNullable
import json.toJsonArray
import commands.CommandType

abstract class MetaArrayCommand internal constructor(
    commandType: CommandType,
    val channelUrl: String,
    val messageId: Long,
    private val params: BaseMessageUpdateParams?,
    val metaArrays: List<MessageMetaArray>?,
    val addMetaArray: Boolean,
    private val metaArrayKey: Boolean?
) : BaseCommand(commandType) {

    /**
     * buildJson reads every params-derived field through this method, so a subclass controls which
     * params object is used.
     */
    abstract fun getParams(): BaseMessageUpdateParams?

    fun buildJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("msg_id", messageId)
            putNullable("data", getParams()?.data)
            putNullable("custom_type", getParams()?.customType)

            putNullable("mention_type", getParams()?.mentionType?.value)
            // mentioned_user_ids is written only when the mention type is USERS, and is left out
            // for any other type or when there are no params.
            if (getParams()?.mentionType == MentionType.USERS) {
                putArray("mentioned_user_ids", getParams()?.mentionedUserIds)
            }

            // When metaArrays is null or empty, the whole metaarray block is left out rather than
            // sent empty.
            if (!metaArrays.isNullOrEmpty()) {
                val metaarray = JsonObject()
                val array = metaArrays.map { it.e() }
                metaarray.add("array", array.toJsonArray())
                // addMetaArray selects the mode: true gives "add" and false gives "remove"; upsert
                // is set to true in both cases.
                if (addMetaArray) {
                    metaarray.addProperty("mode", "add")
                } else {
                    metaarray.addProperty("mode", "remove")
                }
                metaarray.addProperty("upsert", true)
                add("metaarray", metaarray)
            }
        }
    }
}
