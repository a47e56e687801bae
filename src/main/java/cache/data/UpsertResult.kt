/*
 * Records the outcome of writing a message into the cache: the message removed from its old slot,
 * if any, the message stored, and the kind of transition, with value equality over all three
 * fields.
 */
package cache.data

import com.sendbird.android.message.BaseMessage

internal class UpsertResult(
    val deletedMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: UpsertType
) {
    internal enum class UpsertType {
        PENDING_CREATED,
        PENDING_TO_FAILED,
        PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED,
        FAILED_TO_PENDING,
        TRANSLATED,
        NOTHING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpsertResult) return false

        if (deletedMessage != other.deletedMessage) return false
        if (upsertedMessage != other.upsertedMessage) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null deletedMessage adds 0, which matches equals treating two null deletedMessages as
        // equal.
        var result = deletedMessage?.hashCode() ?: 0
        result = 31 * result + upsertedMessage.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // With no deletedMessage the left side prints as null[null].
        return "[$type] ${deletedMessage?.messageType}[${deletedMessage?.sendingStatus}] -> ${upsertedMessage.messageType}[${upsertedMessage.sendingStatus}]"
    }
}
