/*
 * Holds an inclusive createdAt range of synced messages plus whether all older history before it
 * has been synced. Chunks are built from the ends of a message list and change range only by
 * merging with an overlapping chunk, which takes the union of both ranges.
 */
package app.message

import androidx.annotation.NonNull
import app.log.LogCategory
import logging.Logger
import app.message2.BaseMessage
import kotlin.math.max
import kotlin.math.min

// Synchronization state, message changed range.
internal class MessageChunk(
    oldestTs: Long,
    latestTs: Long,
    var prevSyncDone: Boolean,
) {
    var oldestTs: Long = oldestTs
        private set

    var latestTs: Long = latestTs
        private set

    companion object Factory {
        /**
         * Only the first and last createdAt are read, in either order; e.g. 300..100 gives
         * [100-300]. prevSyncDone is !hasPrev, and an empty list gives null.
         */
        @JvmStatic
        fun fromMessages(messages: List<BaseMessage>, hasPrev: Boolean = true): MessageChunk? =
            when {
                messages.isEmpty() -> null
                else -> MessageChunk(
                    min(messages.first().createdAt, messages.last().createdAt),
                    max(messages.first().createdAt, messages.last().createdAt),
                    !hasPrev
                )
            }
    }

    fun containsTimestamp(@NonNull ts: Long): Boolean = oldestTs <= ts && latestTs >= ts

    fun coversMessages(messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        val oldestMsgTs = min(messages.first().createdAt, messages.last().createdAt)
        val latestMsgTs = max(messages.first().createdAt, messages.last().createdAt)
        return oldestTs <= oldestMsgTs && latestTs >= latestMsgTs
    }

    fun rangeString(): String {
        return "[$oldestTs-$latestTs]"
    }

    /**
     * Shared endpoints count, so [100-200] and [200-300] intersect.
     */
    fun intersects(target: MessageChunk) = when {
        oldestTs <= target.oldestTs -> latestTs >= target.oldestTs
        else -> oldestTs <= target.latestTs
    }

    fun merge(target: MessageChunk): Boolean {
        Logger.log(LogCategory.MESSAGE_SYNC, "merge $this with target $target, intersects : ${intersects(target)}")
        if (!intersects(target)) {
            return false
        }
        // The flag follows whichever chunk starts earlier, or either flag on a tie; e.g.
        // [100-200,false] merged with [50-150,true] gives [50-200,true].
        prevSyncDone = when {
            target.oldestTs < oldestTs -> target.prevSyncDone
            target.oldestTs > oldestTs -> prevSyncDone
            else -> prevSyncDone || target.prevSyncDone
        }
        oldestTs = min(oldestTs, target.oldestTs)
        latestTs = max(latestTs, target.latestTs)
        return true
    }

    override fun toString(): String {
        // with message created time
        return "MessageChunk(range=${rangeString()}, prevSyncDone=$prevSyncDone)"
    }
}
