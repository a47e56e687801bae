/*
 * Parameters for editing a user message: an optional new text plus poll id and mention template
 * over the base update fields. withParams returns a new instance built from the current values or
 * given overrides, merging mentions between User objects and ids.
 */
package app.message.params

import app.message2.MentionType
import com.sendbird.android.user.User
import fh.CollectionUtils2
import nh.SerializedName

/**
 * Represents parameters for user message update.
 */
public class UserMessageUpdateParams @JvmOverloads constructor(
    @get:JvmName("getMessage")
    @SerializedName("message")
    public val message: String?,
) : BaseMessageUpdateParams() {

    @JvmSynthetic @get:JvmSynthetic
    @SerializedName("pollId")
    public var pollId: Long? = null

    @get:JvmName("getMentionedMessageTemplate")
    @SerializedName("mentionedMessageTemplate")
    public var mentionedMessageTemplate: String? = null

    public companion object

    /**
     * Only the fields named as arguments are copied; anything else on the new instance keeps its
     * constructor default.
     */
    public fun withParams(
        message: String? = this.message,
        pollId: Long? = this.pollId,
        mentionedMessageTemplate: String? = this.mentionedMessageTemplate,
        data: String? = this.data,
        customType: String? = this.customType,
        mentionType: MentionType = this.mentionType,
        mentionedUserIds: List<String>? = this.mentionedUserIds,
        mentionedUsers: List<User>? = this.mentionedUsers,
    ): UserMessageUpdateParams = UserMessageUpdateParams(
        message = message
    ).also { newParams ->
        newParams.pollId = pollId
        newParams.mentionedMessageTemplate = mentionedMessageTemplate
        newParams.data = data
        newParams.customType = customType
        newParams.mentionType = mentionType

        // The merge pair gives the user list first and the id list second; a null side leaves that
        // field unset on the copy.
        val newMentions = CollectionUtils2.merge(this.mentionedUsers, mentionedUsers, this.mentionedUserIds, mentionedUserIds)
        newMentions.first?.let { newParams.mentionedUsers = it.toList() }
        newMentions.second?.let { newParams.mentionedUserIds = it.toList() }
    }

    override fun toString(): String {
        return "UserMessageUpdateParams(message=$message, pollId=$pollId, mentionedMessageTemplate=$mentionedMessageTemplate) ${super.toString()}"
    }
}
