package app.chat3

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

// True when the channel has no last message yet or the message was created after it.
internal fun isNewerThanLastMessage(message: BaseMessage, channel: GroupChannel): Boolean {
    val lastMessage = channel.lastMessage
    // Strictly later only: with the last message at 100, a message at 100 gives false and one at
    // 101 gives true.
    return lastMessage == null || lastMessage.createdAt < message.createdAt
}

internal fun isAfterLastMessage(message: BaseMessage, channel: GroupChannel): Boolean {
    return isNewerThanLastMessage(message, channel)
}

// True when the message is the channel's last message in a more recently updated form.
internal fun isSameSenderAfterLastMessage(message: BaseMessage, channel: GroupChannel): Boolean {
    val lastMessage = channel.lastMessage
    // Needs the same messageId and a strictly greater updatedAt; equal updatedAt or no last
    // message gives false.
    return lastMessage != null && message.messageId == lastMessage.messageId && message.updatedAt > lastMessage.updatedAt
}

internal fun isLaterFromSameSender(message: BaseMessage, channel: GroupChannel): Boolean {
    return isSameSenderAfterLastMessage(message, channel)
}
