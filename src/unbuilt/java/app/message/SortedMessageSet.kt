/*
 * Keeps a channel's messages in a TreeSet ordered by createdAt: newest first for DESC, oldest
 * first otherwise. Most operations hold the instance lock. The comparator looks only at createdAt,
 * so two messages with the same timestamp count as one element. A plain add keeps the existing
 * one, while upsert and updateIfPresent remove it first so the new object replaces it. The
 * counting, lookup and removal helpers walk the set from whichever end the order requires.
 */
package app.message

import logging.Logger
import app.message2.BaseMessage
import chat.main.ChannelSortOrder
import java.util.TreeSet

internal class SortedMessageSet(private val order: ChannelSortOrder) {
    /**
     * Messages with equal createdAt compare as 0, so contains and remove match by timestamp, not
     * by message id.
     */
    val comparator = Comparator<BaseMessage> { o1: BaseMessage, o2: BaseMessage ->
        if (o1.createdAt > o2.createdAt) if (order == ChannelSortOrder.DESC) -1 else 1
        else if (o1.createdAt < o2.createdAt) if (order == ChannelSortOrder.DESC) 1 else -1
        else 0
    }
    private val messages = TreeSet(comparator)

    @Synchronized
    fun addMessages(messageList: Collection<BaseMessage>) {
        messages.addAll(messageList)
    }

    @Synchronized
    fun clearMessages() {
        messages.clear()
    }

    @Synchronized
    operator fun contains(message: BaseMessage) = messages.contains(message)

    @Synchronized
    fun toList(): List<BaseMessage> = messages.toList()

    @Synchronized
    fun filter(predicate: (BaseMessage) -> Boolean): List<BaseMessage> {
        val result = mutableListOf<BaseMessage>()
        messages.forEach { if (predicate(it)) result.add(it) }
        return result
    }

    @Synchronized
    fun findById(messageId: Long) = messages.firstOrNull { it.messageId == messageId }

    /**
     * Counts from the newest message down until one falls before ts. This method is
     * synchronized. With 10, 20, 30 and ts=20 it returns 1, or 2 when inclusive.
     */
    @Synchronized
    fun getCountAfter(ts: Long, inclusive: Boolean): Int {
        return messages.let {
            if (order == ChannelSortOrder.DESC) it.iterator() else it.descendingIterator()
        }.asSequence().takeWhile { it.createdAt > ts || (inclusive && it.createdAt == ts) }
            .count()
            .also { Logger.debug("getCountAfter ts=$ts, count=$it") }
    }

    @Synchronized
    fun getCountBefore(ts: Long, inclusive: Boolean): Int {
        return messages.let {
            if (order == ChannelSortOrder.DESC) it.descendingIterator() else it.iterator()
        }.asSequence().takeWhile { it.createdAt < ts || (inclusive && it.createdAt == ts) }
            .count()
            .also { Logger.debug("getCountBefore ts=$ts, count=$it") }
    }

    fun getFirst(): BaseMessage? =
        if (order == ChannelSortOrder.DESC) {
            // In DESC order the first element is the newest; in ascending order the newest is
            // last, so both branches return the newest message.
            messages.firstOrNull()
        } else {
            messages.lastOrNull()
        }

    fun getLast(): BaseMessage? =
        if (order == ChannelSortOrder.DESC) {
            messages.lastOrNull()
        } else {
            messages.firstOrNull()
        }

    @Synchronized
    fun filterNew(messages: List<BaseMessage>) = messages.filter { !upsert(it) }

    fun isEmpty() = messages.isEmpty()

    fun removeByIds(msgIds: List<Long>): List<BaseMessage> {
        synchronized(this) {
            // A linear scan; msgIds is a List, so each membership check is also linear.
            val removeTarget = messages.filter {
                it.messageId in msgIds
            }
            messages.removeAll(removeTarget)
            return removeTarget
        }
    }

    fun removeAll(messages: List<BaseMessage>): Boolean = synchronized(this) {
        return this.messages.removeAll(messages)
    }

    fun removeById(msgId: Long): BaseMessage? = synchronized(this) {
        // Searches by id rather than by timestamp, then removes the match through the comparator.
        return messages.firstOrNull { it.messageId == msgId }?.also { messages.remove(it) }
    }

    fun size(): Int = messages.size

    @Synchronized
    fun upsertAll(messages: List<BaseMessage>): Boolean {
        var res = false
        for (m in messages) {
            // The non-short-circuit or makes sure every message is updated even after one has
            // already matched.
            res = res or updateIfPresent(m)
        }
        return res
    }

    @Synchronized
    fun updateIfPresent(message: BaseMessage): Boolean {
        // remove matches by createdAt. The add afterwards puts in the new object, so the updated
        // fields take effect while the position stays the same.
        val res = messages.remove(message)
        if (res) {
            messages.add(message)
        }
        return res
    }

    @Synchronized
    fun upsert(message: BaseMessage): Boolean {
        val res = messages.remove(message)
        messages.add(message)
        return res
    }
}
