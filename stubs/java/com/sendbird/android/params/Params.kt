// Stand-in for the Sendbird Chat SDK (com.sendbird.android.params, not served): the parameter objects the app fills.
package com.sendbird.android.params

import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.user.User
import java.io.File

enum class MessageTypeFilter { ALL, USER, FILE, ADMIN }

class MessagePayloadFilter @JvmOverloads constructor(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeThreadInfo: Boolean = false,
    var includeParentMessageInfo: Boolean = false,
    var includePollDetails: Boolean = false,
)

class ThreadMessageListParams @JvmOverloads constructor(
    var previousResultSize: Int = 0,
    var nextResultSize: Int = 20,
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL,
    var customType: String? = null,
    var senderUserIds: List<String>? = null,
    var inclusive: Boolean = false,
    var reverse: Boolean = false,
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter(),
)

open class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var mentionType: MentionType = MentionType.USERS
    var mentionedUserIds: List<String>? = null
    var mentionedUsers: List<User>? = null
    var metaArrays: List<MessageMetaArray>? = null
    var parentMessageId: Long = 0
    var replyToChannel: Boolean = false
    var pushNotificationDeliveryOption: PushNotificationDeliveryOption? = null
}

class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") : BaseMessageCreateParams() {
    var mentionedMessageTemplate: String? = null
}

class FileMessageCreateParams @JvmOverloads constructor(var file: File? = null) : BaseMessageCreateParams() {
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
    var thumbnailSizes: List<ThumbnailSize>? = null
    var message: String? = null
}

enum class MemberStateFilter { ALL, JOINED_ONLY, INVITED_ONLY }
enum class ChannelTypeFilter { ALL, SUPER_CHANNEL_ONLY, NON_SUPER_CHANNEL_ONLY }

class GroupChannelListQueryParams @JvmOverloads constructor(
    var includeEmpty: Boolean = false,
    var channelTypeFilter: ChannelTypeFilter = ChannelTypeFilter.ALL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var limit: Int = 20,
)

enum class MemberListOrder { MEMBER_NICKNAME_ALPHABETICAL, OPERATOR_THEN_MEMBER_ALPHABETICAL }
enum class OperatorFilter { ALL, OPERATOR, NONOPERATOR }
enum class MutedMemberFilter { ALL, MUTED, UNMUTED }

class MemberListQueryParams @JvmOverloads constructor(
    var order: MemberListOrder = MemberListOrder.MEMBER_NICKNAME_ALPHABETICAL,
    var operatorFilter: OperatorFilter = OperatorFilter.ALL,
    var mutedMemberFilter: MutedMemberFilter = MutedMemberFilter.ALL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var nicknameStartsWithFilter: String? = null,
    var limit: Int = 20,
)

class MessageListParams @JvmOverloads constructor(var previousResultSize: Int = 40, var nextResultSize: Int = 40) {
    /** Newest first. */
    var reverse: Boolean = false
    var replyType: com.sendbird.android.message.ReplyType = com.sendbird.android.message.ReplyType.NONE
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
}

/** Names one message of a channel to fetch. */
class MessageRetrievalParams @JvmOverloads constructor(
    val channelUrl: String,
    val channelType: com.sendbird.android.channel.ChannelType,
    val messageId: Long,
    val messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter(),
)
