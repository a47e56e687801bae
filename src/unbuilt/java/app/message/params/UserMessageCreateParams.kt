/*
 * Parameters for sending a user message: text fixed at construction, plus translation languages,
 * poll id and mention template over the base creation fields. Because message is immutable,
 * withParams is how a variant is made: it builds a new instance, assigns each field or its
 * override, copies lists, and reconciles mentions between User objects and ids.
 */
package app.message.params

import app.message2.AppleCriticalAlertOptions
import app.message2.MentionType
import app.message2.PushOption
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.user.User
import fh.CollectionUtils2
import nh.SerializedName

/**
 * Represents parameters for user message creation.
 */
public class UserMessageCreateParams @JvmOverloads constructor(
    @get:JvmName("getMessage")
    @SerializedName("message")
    public val message: String = "",
) : BaseMessageCreateParams() {

    @get:JvmName("getTranslationTargetLanguages")
    @SerializedName("translationTargetLanguages")
    public var translationTargetLanguages: List<String>? = null

    /**
     * JvmSynthetic on property and getter makes it visible only to Kotlin callers.
     */
    @JvmSynthetic @get:JvmSynthetic
    @SerializedName("pollId")
    public var pollId: Long? = null

    @get:JvmName("getMentionedMessageTemplate")
    @SerializedName("mentionedMessageTemplate")
    public var mentionedMessageTemplate: String? = null

    /**
     * Every argument defaults to the current value, so withParams(message = "hi") returns a copy
     * differing only in its text.
     */
    public fun withParams(
        message: String = this.message,
        translationTargetLanguages: List<String>? = this.translationTargetLanguages,
        pollId: Long? = this.pollId,
        mentionedMessageTemplate: String? = this.mentionedMessageTemplate,
        data: String? = this.data,
        customType: String? = this.customType,
        mentionType: MentionType = this.mentionType,
        mentionedUserIds: List<String>? = this.mentionedUserIds,
        mentionedUsers: List<User>? = this.mentionedUsers,
        pushNotificationDeliveryOption: PushOption? = this.pushNotificationDeliveryOption,
        metaArrays: List<MessageMetaArray>? = this.metaArrays,
        parentMessageId: Long = this.parentMessageId,
        replyToChannel: Boolean = this.replyToChannel,
        appleCriticalAlertOptions: AppleCriticalAlertOptions? = this.appleCriticalAlertOptions,
    ): UserMessageCreateParams = UserMessageCreateParams(
        message = message
    ).also { newParams ->
        newParams.translationTargetLanguages = translationTargetLanguages?.toList()
        newParams.pollId = pollId
        newParams.mentionedMessageTemplate = mentionedMessageTemplate
        newParams.data = data
        newParams.customType = customType
        newParams.mentionType = mentionType
        newParams.pushNotificationDeliveryOption = pushNotificationDeliveryOption
        // Copied with toList, as the translation languages are, so the new params share neither
        // list with the caller.
        newParams.metaArrays = metaArrays?.toList()
        newParams.parentMessageId = parentMessageId
        newParams.replyToChannel = replyToChannel
        newParams.appleCriticalAlertOptions = appleCriticalAlertOptions
        // merge takes current and requested users and ids; the pair's first is the user list and
        // second the id list, and each is assigned only when non-null, otherwise the new instance
        // keeps its default.
        val newMentions = CollectionUtils2.merge(this.mentionedUsers, mentionedUsers, this.mentionedUserIds, mentionedUserIds)
        newMentions.first?.let { newParams.mentionedUsers = it.toList() }
        newMentions.second?.let { newParams.mentionedUserIds = it.toList() }
        // Carried over from this instance without being an argument, so withParams cannot change
        // it.
        newParams.userIdsToNotify = userIdsToNotify
    }

    override fun toString(): String {
        return "UserMessageCreateParams(message='$message', translationTargetLanguages=$translationTargetLanguages, pollId=$pollId, mentionedMessageTemplate=$mentionedMessageTemplate) ${super.toString()}"
    }
}
